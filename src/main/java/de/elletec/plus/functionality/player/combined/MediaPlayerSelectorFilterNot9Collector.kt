/*
 * Forwards each MediaPlayerError downstream when MediaPlayerSelector.isCastConnected returns
 * false.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError

import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerSelectorFilterNot9Collector(private val downstream: FlowCollector<MediaPlayerError>, private val selector: MediaPlayerSelector) : FlowCollector<MediaPlayerError> {
    override suspend fun emit(value: MediaPlayerError) {
        // An error emitted while casting is dropped here, so downstream never sees it.
        if (MediaPlayerSelector.isCastConnected(selector).not()) {
            downstream.emit(value)
        }
    }
}
