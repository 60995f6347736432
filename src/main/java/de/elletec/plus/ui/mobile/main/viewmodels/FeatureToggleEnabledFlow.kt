/*
 * Turns a flow of FeatureToggle values into a flow of their isEnabled flags by collecting the
 * source through FeatureToggleEnabledCollector.
 */
package de.elletec.plus.ui.mobile.main.viewmodels

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FeatureToggleEnabledFlow(
    private val source: Flow<FeatureToggle>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(FeatureToggleEnabledCollector(collector))
}
