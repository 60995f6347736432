/*
 * Wraps a PlayerEngine flow so each collection sends every upstream value through a
 * MediaPlayerSelectorFilter1Collector built from the caller's collector and the selector.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MediaPlayerSelectorFilter1(private val upstream: Flow<PlayerEngine>, private val selector: MediaPlayerSelector) : Flow<PlayerEngine> {
    override suspend fun collect(collector: FlowCollector<PlayerEngine>): Unit {
        // A new wrapper is built on each collect call, and the call returns once upstream
        // completes.
        return upstream.collect(MediaPlayerSelectorFilter1Collector(collector, selector))
    }
}
