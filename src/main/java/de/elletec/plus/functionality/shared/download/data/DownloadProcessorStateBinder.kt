/*
 * Maps each view model state to an action: Initial does nothing, Inactive calls onInactive, and
 * Active calls onActive with its personalizationId.
 */
package de.elletec.plus.functionality.shared.download.data

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class DownloadProcessorStateBinder @Inject constructor() {

    suspend fun bind(state: DownloadProcessorViewModel.State, actions: Actions) {
        // The when is exhaustive over the sealed State, so adding a subclass requires a new branch
        // here.
        when (state) {
            is DownloadProcessorViewModel.State.Initial -> Unit
            is DownloadProcessorViewModel.State.Inactive -> actions.onInactive()
            is DownloadProcessorViewModel.State.Active -> actions.onActive(state.personalizationId)
        }
    }

    /**
     * Suspend callbacks invoked by bind; because they suspend, bind runs them inside the
     * collecting coroutine.
     */
    data class Actions(
        val onActive: suspend (String) -> Unit,
        val onInactive: suspend () -> Unit,
    )

    companion object {
        /**
         * References bind this viewModel instance; Active's id is passed on.
         */
        fun toActions(viewModel: DownloadProcessorViewModel): Actions {
            return Actions(
                onActive = viewModel::startDownloads,
                onInactive = viewModel::stopDownloads,
            )
        }
    }
}
