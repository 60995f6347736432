package de.cyletra.vp2gen.interfaces

import kotlinx.coroutines.flow.Flow

/**
 * Collect the returned flow to follow connectivity changes over time.
 */
interface PlayerConnectivityStateProvider {

    /**
     * A flow that will emit values for the connectivity state of the user. If it produces a “true” value - the user is connected,
     * otherwise “false”.
     */
    fun isConnected(): Flow<Boolean>
}
