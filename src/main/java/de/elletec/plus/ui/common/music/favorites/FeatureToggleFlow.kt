/*
 * Converts a flow of feature toggles into a cold flow of their enabled flags: each collect starts
 * a new collection of the source and hands it a Collector wrapping the downstream collector.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeatureToggleFlow(private val source: Flow<FeatureToggle>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(Collector(collector))
    }

    /**
     * referenced from public [collect]-method. Acts as a map function.
     */
    class Collector(private val collector: FlowCollector<Boolean>) : FlowCollector<FeatureToggle> {
        override suspend fun emit(value: FeatureToggle) {
            // Suspends until the downstream collector has handled the flag, so the source is
            // back-pressured.
            collector.emit(value.isEnabled)
        }
    }
}
