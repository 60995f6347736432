/*
 * Filters a Boolean flow by giving each collection a new MediaPlayerSelectorFilterNot4Collector,
 * which drops values while a cast connection is reported.
 */
package de.elletec.plus.functionality.player.combined

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerSelectorFilterNot4(private val upstream: Flow<Boolean>, private val selector: MediaPlayerSelector) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MediaPlayerSelectorFilterNot4Collector(collector, selector))
    }
}
