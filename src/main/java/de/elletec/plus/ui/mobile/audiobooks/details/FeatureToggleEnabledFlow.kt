/*
 * Adapts a flow of feature toggles into a flow of their isEnabled flags, one Boolean per upstream
 * toggle.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps feature toggles to their enabled state.
 */
class FeatureToggleEnabledFlow(
    private val flow: Flow<FeatureToggle>
) : Flow<Boolean> {
    /**
     * Repeated equal flags all pass through.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect { collector.emit(it.isEnabled) }
}
