/*
 * Filters a MediaPlayerError flow so that errors reach the collector only while no cast connection
 * is reported; each collect call wraps the collector in MediaPlayerSelectorFilterNot9Collector.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerSelectorFilterNot9(private val upstream: Flow<MediaPlayerError>, private val selector: MediaPlayerSelector) : Flow<MediaPlayerError> {
    override suspend fun collect(collector: FlowCollector<MediaPlayerError>) {
        upstream.collect(MediaPlayerSelectorFilterNot9Collector(collector, selector))
    }
}
