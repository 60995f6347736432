/*
 * Shows a menu that offers either cancelling or removing one download, identified by the
 * downloadable string from the navigation arguments. The view model is built through the assisted
 * factory with that string, and its uiState drives the screen. Each emitted state first sets the
 * action button's label and icon, or dismisses, and then bindState rewires the click listeners.
 * Tapping the action sends a fragment result whose request key depends on the state and on the
 * purpose parsed from the downloadable, then dismisses.
 */
package de.elletec.plus.ui.mobile.common.dialogs.download.remove

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.common.Purpose
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.BottomSheetDownloadMenuBinding
import javax.inject.Inject

@AndroidEntryPoint
class DownloadMenuFragment : Hilt_DownloadMenuFragment<BottomSheetDownloadMenuBinding>() {
    @Inject
    lateinit var viewModelAssistedFactory: DownloadMenuBottomSheetDialogViewModelAssistedFactory

    private val args by navArgs<DownloadMenuFragmentArgs>()

    /**
     * Created lazily on first access, which happens in observeViewModel once the view exists, so
     * the navigation arguments are read only then.
     */
    private val viewModel: DownloadMenuViewModel by viewModels {
        DownloadMenuViewModel.Factory(
            viewModelAssistedFactory,
            args.downloadable,
        )
    }
    override fun onStart() {
        super.onStart()
        expandSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun createBinding(): BottomSheetDownloadMenuBinding =
        BottomSheetDownloadMenuBinding.inflate(layoutInflater)

    private fun bindState(state: DownloadMenuViewModel.State) {
        with(binding) {
            // Parses the downloadable into an Rrn on every emitted state; only Purpose.WATCH picks
            // the remove-download key, and any other purpose picks the delete-tracks key.
            val isWatch = Rrn(args.downloadable).purpose == Purpose.WATCH
            // Only SHOW_REMOVE_DOWNLOAD yields a removal key; INITIAL, SHOW_CANCEL_DOWNLOAD and
            // CLOSE_DIALOG all fall to the cancel key.
            val requestKey = when (state) {
                DownloadMenuViewModel.State.SHOW_REMOVE_DOWNLOAD -> {
                    if (isWatch) {
                        "result_listener_key_remove_download"
                    } else {
                        "result_listener_key_delete_downloaded_tracks"
                    }
                }
                else -> "result_listener_key_download_canceled"
            }

            tvDownloadCancel.setOnClickListener {
                // The bundle reuses the request key as its entry name and carries the downloadable
                // string, so the listener reads it back under the key it registered for.
                setFragmentResult(requestKey, bundleOf(requestKey to args.downloadable))
                dismiss()
            }

            btnBack.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun showCancelButton() {
        with(binding) {
            tvDownloadCancel.setText(R.string.common_download_cancel)
            tvDownloadCancel.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_search),
                null,
                null,
                null,
            )
        }
    }

    private fun showRemoveButton() {
        with(binding) {
            tvDownloadCancel.setText(R.string.favorites_delete_download)
            tvDownloadCancel.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete),
                null,
                null,
                null,
            )
        }
    }

    private fun observeViewModel() {
        observeWithFragment(viewModel.uiState) { state ->
            when (state) {
                DownloadMenuViewModel.State.INITIAL -> Unit
                DownloadMenuViewModel.State.SHOW_CANCEL_DOWNLOAD -> showCancelButton()
                DownloadMenuViewModel.State.SHOW_REMOVE_DOWNLOAD -> showRemoveButton()
                DownloadMenuViewModel.State.CLOSE_DIALOG -> dismiss()
            }

            // Runs after the when, so the label is set before the listeners are rebound, and the
            // latest state decides which key a tap sends.
            bindState(state)
        }
    }
}
