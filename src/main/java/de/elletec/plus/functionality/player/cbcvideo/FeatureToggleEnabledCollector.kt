/*
 * Adapts a boolean collector to receive feature toggles, passing along only each toggle's enabled
 * flag as it arrives.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle

import kotlinx.coroutines.flow.FlowCollector

class FeatureToggleEnabledCollector<T : FeatureToggle>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value.isEnabled)
    }
}
