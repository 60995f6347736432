package de.elletec.plus.functionality.core.connectivity

import javax.inject.Inject
import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import kotlinx.coroutines.flow.Flow

class IsConnectivityRestoredUseCase @Inject constructor(private val connectivityStateProvider: ConnectivityStateProvider) {
    /**
     * Passes the provider's flow through unchanged, so the provider decides what counts as
     * restored.
     */
    fun observeRestored(): Flow<Boolean> {
        return connectivityStateProvider.isConnectivityRestored()
    }
}
