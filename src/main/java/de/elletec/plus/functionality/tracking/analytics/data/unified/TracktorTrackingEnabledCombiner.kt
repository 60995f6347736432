/*
 * Combines a tracking flag with a feature toggle: tracking counts as on only when both are true.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle

internal class TracktorTrackingEnabledCombiner {
    suspend operator fun invoke(enabled: Boolean, toggle: FeatureToggle) = enabled && toggle.isEnabled
}
