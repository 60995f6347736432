/*
 * Presents a flow of feature toggles as a flow of booleans, reporting whether each toggle is on.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeatureToggleEnabledFlow(
    private val flow: Flow<FeatureToggle>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection subscribes to the upstream flow again, wrapping the caller's collector
        // so every toggle becomes its enabled flag.
        flow.collect(
            FeatureToggleEnabledCollector(collector)
        )
    }
}
