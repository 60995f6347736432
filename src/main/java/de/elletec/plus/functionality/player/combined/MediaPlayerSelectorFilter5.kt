/*
 * Filters SkipControlsState updates so only those arriving while the selector reports a cast
 * connection reach the downstream collector, and the rest are dropped.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MediaPlayerSelectorFilter5(private val upstream: Flow<SkipControlsState>, private val selector: MediaPlayerSelector) : Flow<SkipControlsState> {
    override suspend fun collect(collector: FlowCollector<SkipControlsState>): Unit {
        return upstream.collect(object : FlowCollector<SkipControlsState> {
            override suspend fun emit(value: SkipControlsState): Unit {
                // Because the check happens at each emission, the first state seen after
                // connecting is the next upstream value, not the last one emitted while
                // disconnected.
                when (selector.isCastConnected()) {
                    true -> collector.emit(value)
                    else -> {}
                }
            }
        })
    }
}
