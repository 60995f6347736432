/*
 * Turns skip-feature state into a Boolean stream telling whether a skip-intro part exists.
 */
package de.cyletra.player.ui.skip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SkipIntroPresentFlow(private val upstream: Flow<PlayerSkipFeatureReducer.State>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once per upstream state, so repeated equal values pass through.
        upstream.collect { collector.emit(it.skipIntro != null) }
    }
}
