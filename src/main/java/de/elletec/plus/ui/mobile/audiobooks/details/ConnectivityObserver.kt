package de.elletec.plus.ui.mobile.audiobooks.details

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Listens to connectivity state changes and notifies the view model on each of them.
 */
internal class ConnectivityObserver(
    private val connectivityStateProvider: GetConnectivityStateUseCase,
    private val viewModel: AudiobookDetailsViewModelImpl
) {
    /**
     * Start observing connectivity changes and call [AudiobookDetailsViewModelImpl.onDownloadConfirmed] on each change.
     */
    suspend fun observe() {
        // Equal consecutive states are dropped, so the first state and each real change trigger
        // one call.
        val stateFlow = connectivityStateProvider.observeConnectivityState().distinctUntilChanged()
        // A newer state cancels a still-running call.
        stateFlow.collectLatest {
            viewModel.onDownloadConfirmed()
        }
    }
}
