package de.elletec.plus.functionality.core.connectivity.abstractions

import kotlinx.coroutines.flow.Flow

/**
 * The device's network connectivity.
 */
interface ConnectivityStateProvider {
    /** Emits whenever the connectivity changes. */
    fun getConnectivityState(): Flow<Unit>

    /** Emits whether the device is connected, starting with the current state. */
    fun isConnected(): Flow<Boolean>
}
