/*
 * Passes the provider's connectivity flow through unchanged, so callers see every emitted value,
 * including repeats.
 */
package de.elletec.plus.functionality.core.connectivity

import javax.inject.Inject
import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import kotlinx.coroutines.flow.Flow

class GetConnectivityStateUseCase @Inject constructor(private val connectivityStateProvider: ConnectivityStateProvider) {
    fun observeConnectivityState(): Flow<Boolean> {
        return connectivityStateProvider.isConnected()
    }
}
