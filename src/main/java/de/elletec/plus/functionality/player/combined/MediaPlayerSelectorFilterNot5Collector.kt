/*
 * Passes each SkipControlsState downstream only when MediaPlayerSelector.isCastConnected returns
 * false.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState

import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerSelectorFilterNot5Collector(private val downstream: FlowCollector<SkipControlsState>, private val selector: MediaPlayerSelector) : FlowCollector<SkipControlsState> {
    override suspend fun emit(value: SkipControlsState) {
        // The check runs once per emission, so a state emitted while casting is lost and is never
        // delivered later.
        if (MediaPlayerSelector.isCastConnected(selector).not()) {
            downstream.emit(value)
        }
    }
}
