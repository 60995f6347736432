/*
 * Wires a download bottom sheet to its callbacks and view-model states. bindActions is called once
 * per fragment to expand the sheet and attach click handlers. bindState is called for each state
 * to relabel the cancel/delete row and react to a deletion event. The binder is a singleton and
 * stores no per-fragment data, so everything arrives through Params. The fragment's binding must
 * be a BottomSheetDownloadMenuBinding.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload
import javax.inject.Inject
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.audiobooks.common.extensions.repeatWhenFragmentStarted
import de.elletec.plus.ui.mobile.common.BaseBottomSheetDialogFragment
import de.elletec.plus.ui.mobile.common.databinding.BottomSheetDownloadMenuBinding
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Singleton
class DeleteDownloadBinder @Inject constructor() {

    /**
     * The fragment's binding is cast to BottomSheetDownloadMenuBinding, so a fragment with another
     * binding type causes a ClassCastException.
     */
    data class Views(
        val fragment: BaseBottomSheetDialogFragment<*>,
    )

    /**
     * onCancelOrDeleteClick serves the single row in both modes. onCloseClick serves the back
     * button and also runs after a deletion event. onConfirmEvent runs only on that event.
     */
    data class Actions(val onCancelOrDeleteClick: () -> Unit, val onCloseClick: () -> Unit, val onConfirmEvent: () -> Unit)

    data class Params(
        val views: Views,
        val actions: Actions
    )

    private fun onFragmentStarted(fragment: BaseBottomSheetDialogFragment<*>, scope: CoroutineScope) {
        fragment.expandSheet()
    }

    private fun onCancelClick(params: Params, @Suppress("UNUSED_PARAMETER") button: View?) =
        params.actions.onCancelOrDeleteClick()

    private fun onCloseClick(params: Params, @Suppress("UNUSED_PARAMETER") button: View) =
        params.actions.onCloseClick()

    fun bindActions(params: Params) {
        val fragment = params.views.fragment
        // The block's receiver is the CoroutineScope that is passed on. Expansion is tied to the
        // fragment's started lifecycle rather than done immediately.
        fragment.repeatWhenFragmentStarted { onFragmentStarted(fragment, this) }
        (fragment.binding as BottomSheetDownloadMenuBinding).apply {
            tvDownloadCancel.setOnClickListener { view -> onCancelClick(params, view) }
            btnBack.apply {
                text = fragment.getString(R.string.audiobooks_close)
                // The back button shares onCloseClick with the deletion path, so both close the
                // sheet the same way.
                setOnClickListener { view -> onCloseClick(params, view) }
            }
        }
    }

    internal fun bindState(params: Params, state: DeleteDownloadViewModel.State) {
        // Only Content states touch the views. Any other State leaves the previous labels and
        // icons in place.
        if (state is DeleteDownloadViewModel.State.Content) bindContentState(params, state)
    }

    private fun bindContentState(params: Params, state: DeleteDownloadViewModel.State.Content) {
        // The deletion message and its callbacks run before the row is relabelled.
        showResultMessage(params, state)
        val fragment = params.views.fragment
        (fragment.binding as BottomSheetDownloadMenuBinding).apply {
            // Example: if isCancelDownload is true, the row shows the cancel label with a close
            // icon tinted onBackgroundHighEmphasis. If it is false, the row shows the delete label
            // with an untinted delete icon.
            if (state.navArgs.isCancelDownload) {
                tvDownloadCancel.text = fragment.getString(R.string.favorites_cancel_download)
                tvDownloadCancel.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_close),
                    null,
                    null,
                    null
                )
                tvDownloadCancel.supportCompoundDrawablesTintList =
                    AppCompatResources.getColorStateList(fragment.requireContext(), R.color.onBackgroundHighEmphasis)
            } else {
                tvDownloadCancel.text = fragment.getString(R.string.favorites_delete_download)
                tvDownloadCancel.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_delete),
                    null,
                    null,
                    null
                )
                // The tint is cleared so that a row switched from cancel mode does not keep the
                // cancel tint on the delete icon.
                tvDownloadCancel.supportCompoundDrawablesTintList = null
            }
        }
    }

    private fun showResultMessage(params: Params, state: DeleteDownloadViewModel.State.Content) {
        // Only ShowDeletionMessage triggers this path. Any other event skips both the snackbar and
        // the callbacks.
        if (state.event == DeleteDownloadViewModel.Event.ShowDeletionMessage) {
            // NO_ID means there is no anchor view. The snackbar is also skipped when the activity
            // is null or the view is not found, but the callbacks below still run.
            if (state.navArgs.fragmentRootViewId != View.NO_ID) {
                params.views.fragment.activity?.findViewById<View?>(state.navArgs.fragmentRootViewId)
                    ?.let {
                        RtlSnackbar.makeWithAction(
                            it,
                            if (state.navArgs.isCancelDownload) R.string.audiobooks_download_cancel_message else R.string.audiobooks_download_delete_message
                        ).show()
                    }
            }
            // Runs whenever the event is present, even if no snackbar was shown. onConfirmEvent is
            // called before onCloseClick.
            params.actions.onConfirmEvent()
            params.actions.onCloseClick()
        }
    }
}
