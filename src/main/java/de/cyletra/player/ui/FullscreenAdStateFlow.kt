/*
 * Maps each root player state from the source to true while a fullscreen ad is playing.
 */
package de.cyletra.player.ui

import de.cyletra.player.ui.state.PlayerRootReducer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FullscreenAdStateFlow(
    private val source: Flow<PlayerRootReducer.State>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collector starts its own collection of the source.
        source.collect {
            collector.emit(it.playing is PlayerRootReducer.PlayerPlaying.FullscreenAdPlaying)
        }
    }
}
