/*
 * Filters a flow of RawTrack lists so that whole lists reach the collector only while no cast
 * connection is reported, delegating the check to MediaPlayerSelectorFilterNot7Collector.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.music.entities.RawTrack

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerSelectorFilterNot7(private val upstream: Flow<List<RawTrack>>, private val selector: MediaPlayerSelector) : Flow<List<RawTrack>> {
    override suspend fun collect(collector: FlowCollector<List<RawTrack>>) {
        upstream.collect(MediaPlayerSelectorFilterNot7Collector(collector, selector))
    }
}
