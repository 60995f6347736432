/*
 * Maps each root player state from the source to true while the skip feature's current status is
 * AutoPlay.
 */
package de.cyletra.player.ui

import de.cyletra.player.ui.skip.PlayerSkipFeatureReducer
import de.cyletra.player.ui.state.PlayerRootReducer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoPlayStateFlow(
    private val source: Flow<PlayerRootReducer.State>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // Emits for every source state, so repeated equal values are passed on again.
            collector.emit(it.skipFeature.current is PlayerSkipFeatureReducer.Status.AutoPlay)
        }
    }
}
