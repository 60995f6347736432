/*
 * Shows a download menu for cancelling or deleting one audiobook download, driven by a view model
 * built from the navigation arguments. In onViewCreated the fragment wraps its views and callbacks
 * into one params object. It binds the click actions once, then hands every state the view model
 * emits to the binder, which redraws the views.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.databinding.BottomSheetDownloadMenuBinding
import javax.inject.Inject

@AndroidEntryPoint
internal class DeleteDownloadFragment : Hilt_DeleteDownloadFragment<BottomSheetDownloadMenuBinding>() {

    @Inject lateinit var binder: DeleteDownloadBinder
    @Inject lateinit var viewModelFactory: DeleteDownloadViewModelAssistedFactory

    private lateinit var views: DeleteDownloadBinder.Views

    private val navArgs by navArgs<DeleteDownloadFragmentArgs>()
    /**
     * The factory passes navArgs to the assisted factory, so the fragment's arguments must already
     * be readable when the view model is first requested.
     */
    private val viewModel by viewModels<DeleteDownloadViewModelImpl> { DeleteDownloadViewModel.Factory(viewModelFactory, navArgs) }

    /**
     * Built lazily, so the view model is first touched here inside onViewCreated; close only
     * dismisses the fragment and never reaches the view model.
     */
    private val actions by lazy {
        DeleteDownloadBinder.Actions(
            onCancelOrDeleteClick = viewModel::onCancelOrDeleteClick,
            onCloseClick = this@DeleteDownloadFragment::dismiss,
            onConfirmEvent = viewModel::onConfirmEvent
        )
    }

    override fun createBinding() = BottomSheetDownloadMenuBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views = DeleteDownloadBinder.Views(this)
        val params = DeleteDownloadBinder.Params(views, actions)

        binder.bindActions(params)

        observeWithFragment(viewModel.state) { state -> binder.bindState(params, state) }
    }

}
