package de.elletec.plus.ui.mobile.audiobooks.details

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Listens to connectivity state changes and reloads the view model's content when the device is connected.
 */
internal class ConnectivityObserver(
    private val connectivityStateProvider: GetConnectivityStateUseCase,
    private val viewModel: AudiobookDetailsViewModelImpl
) {
    /**
     * Start observing connectivity changes and call [AudiobookDetailsViewModelImpl.refresh] on each change to connected.
     */
    suspend fun observe() {
        // Equal consecutive states are dropped, so the first connected state and each change to
        // connected trigger one call.
        val stateFlow = connectivityStateProvider.observeConnectivityState().distinctUntilChanged()
        // A newer state cancels a still-running call.
        stateFlow.collectLatest { isConnected ->
            if (isConnected) viewModel.refresh()
        }
    }
}
