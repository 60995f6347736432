/*
 * Filters an Int flow through MediaPlayerSelectorFilterNot8Collector so that values reach the
 * collector only while the selector reports no cast connection.
 */
package de.elletec.plus.functionality.player.combined

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerSelectorFilterNot8(private val upstream: Flow<Int>, private val selector: MediaPlayerSelector) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(MediaPlayerSelectorFilterNot8Collector(collector, selector))
    }
}
