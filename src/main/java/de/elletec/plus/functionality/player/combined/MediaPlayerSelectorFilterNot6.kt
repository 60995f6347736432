/*
 * Filters a RepeatMode flow through MediaPlayerSelectorFilterNot6Collector, so repeat-mode values
 * reach the collector only while the selector reports no cast connection.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerSelectorFilterNot6(private val upstream: Flow<RepeatMode>, private val selector: MediaPlayerSelector) : Flow<RepeatMode> {
    override suspend fun collect(collector: FlowCollector<RepeatMode>) {
        // Each collect call subscribes upstream again with its own wrapping collector.
        upstream.collect(MediaPlayerSelectorFilterNot6Collector(collector, selector))
    }
}
