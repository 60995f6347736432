/*
 * Forwards each RepeatMode downstream unless a cast connection is reported at the time of
 * emission.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode

import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerSelectorFilterNot6Collector(private val downstream: FlowCollector<RepeatMode>, private val selector: MediaPlayerSelector) : FlowCollector<RepeatMode> {
    override suspend fun emit(value: RepeatMode) {
        // Values dropped here are not replayed once the connection ends.
        if (MediaPlayerSelector.isCastConnected(selector).not()) {
            downstream.emit(value)
        }
    }
}
