/*
 * Forwards each RawTrack list downstream as one unit when MediaPlayerSelector.isCastConnected is
 * false; the list is neither inspected nor changed, and an empty list passes like any other.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.music.entities.RawTrack

import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerSelectorFilterNot7Collector(private val downstream: FlowCollector<List<RawTrack>>, private val selector: MediaPlayerSelector) : FlowCollector<List<RawTrack>> {
    override suspend fun emit(value: List<RawTrack>) {
        if (MediaPlayerSelector.isCastConnected(selector).not()) {
            downstream.emit(value)
        }
    }
}
