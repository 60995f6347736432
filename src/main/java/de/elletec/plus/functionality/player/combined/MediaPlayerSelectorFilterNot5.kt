/*
 * Filters a SkipControlsState flow so that states reach the collector only while no cast
 * connection is reported; the check itself lives in MediaPlayerSelectorFilterNot5Collector.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerSelectorFilterNot5(private val upstream: Flow<SkipControlsState>, private val selector: MediaPlayerSelector) : Flow<SkipControlsState> {
    override suspend fun collect(collector: FlowCollector<SkipControlsState>) {
        upstream.collect(MediaPlayerSelectorFilterNot5Collector(collector, selector))
    }
}
