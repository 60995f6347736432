/*
 * Forwards only the isEnabled flag of each received FeatureToggle to the wrapped Boolean
 * collector, in arrival order.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle

import kotlinx.coroutines.flow.FlowCollector

class FeatureToggleEnabledCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<FeatureToggle> {
	override suspend fun emit(value: FeatureToggle) {
		collector.emit(value.isEnabled)
	}
}
