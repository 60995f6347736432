/*
 * Presents a FeatureToggle flow as a flow of enabled flags; each collect call collects the
 * upstream through FeatureToggleEnabledCollector.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeatureToggleEnabledFlow(private val upstream: Flow<FeatureToggle>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		upstream.collect(FeatureToggleEnabledCollector(collector))
	}
}
