/*
 * Forwards each List of RawTrack downstream only while the selector reports a cast connection; an
 * empty list is forwarded like any other.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.music.entities.RawTrack
import kotlinx.coroutines.flow.FlowCollector

class FilteredRawTracksCollector(
    private val downstream: FlowCollector<List<RawTrack>>,
    private val selector: MediaPlayerSelector
) : FlowCollector<List<RawTrack>> {

    override suspend fun emit(value: List<RawTrack>) {
        // The list is handed on as received, with no copying or filtering of its elements.
        if (selector.isCastConnected) {
            downstream.emit(value)
        }
    }
}
