/*
 * Maps a flow of feature toggles to a flow of their enabled flags, emitting one Boolean for each
 * toggle in source order.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeatureToggleEnabledFlow(private val source: Flow<FeatureToggle>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Equal flags in a row are all forwarded, not filtered out.
        source.collect(FeatureToggleEnabledCollector(collector))
    }
}
