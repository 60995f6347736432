package de.elletec.plus.functionality.core.connectivity.abstractions

import kotlinx.coroutines.flow.Flow

interface ConnectivityStateProvider {
    /** Signals each change of the network state. */
    fun getConnectivityState(): Flow<Unit>

    /** Whether any network is connected, without repeats. */
    fun isConnected(): Flow<Boolean>
}
