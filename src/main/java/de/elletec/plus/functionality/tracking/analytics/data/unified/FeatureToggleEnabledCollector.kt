/*
 * Turns each incoming value into the isEnabled flag of a FeatureToggle and forwards that Boolean
 * to the wrapped collector.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import kotlinx.coroutines.flow.FlowCollector

class FeatureToggleEnabledCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    /**
     * A value that is not a FeatureToggle fails the cast and throws.
     */
    override suspend fun emit(value: T) = collector.emit((value as FeatureToggle).isEnabled)
}
