/*
 * Forwards each non-null PlayerProgress downstream only while the selector reports no cast
 * connection, and drops the value otherwise.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.FlowCollector

class FilteredOutPlayerProgressAltCollector(
    private val downstream: FlowCollector<PlayerProgress>,
    private val selector: MediaPlayerSelector
) : FlowCollector<PlayerProgress> {

    override suspend fun emit(value: PlayerProgress) {
        // The check runs per value; progress emitted during a cast connection is discarded, not
        // buffered.
        if (!selector.isCastConnected) {
            downstream.emit(value)
        }
    }
}
