/*
 * Forwards each PlayerProgress, including null, downstream only while the selector reports no cast
 * connection, and drops the value otherwise.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.FlowCollector

class FilteredOutPlayerProgressCollector(
    private val downstream: FlowCollector<PlayerProgress?>,
    private val selector: MediaPlayerSelector
) : FlowCollector<PlayerProgress?> {

    override suspend fun emit(value: PlayerProgress?) {
        // A null value is passed on like any other while disconnected; only the connection flag
        // decides.
        if (!selector.isCastConnected) {
            downstream.emit(value)
        }
    }
}
