/*
 * Forwards each PlayerEngine downstream only while the selector reports no cast connection, and
 * drops engines emitted while one is connected.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import kotlinx.coroutines.flow.FlowCollector

class FilteredOutPlayerEngineCollector(
    private val downstream: FlowCollector<PlayerEngine>,
    private val selector: MediaPlayerSelector
) : FlowCollector<PlayerEngine> {

    override suspend fun emit(value: PlayerEngine) {
        // Read per value, so a connection made mid-stream stops later engines from reaching
        // downstream.
        if (!selector.isCastConnected) {
            downstream.emit(value)
        }
    }
}
