/*
 * Adapts a Boolean collector so it can receive FeatureToggle values, passing on only each toggle's
 * isEnabled flag.
 */
package de.elletec.plus.ui.mobile.main.viewmodels

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureToggleEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<FeatureToggle> {
    override suspend fun emit(value: FeatureToggle) =
        collector.emit(value.isEnabled)
}
