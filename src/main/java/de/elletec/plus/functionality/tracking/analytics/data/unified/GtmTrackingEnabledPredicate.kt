/*
 * Combines the tracking-allowed flag with the feature toggle, and returns true only when both are
 * true.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle

// Predicate class without constructor parameters
internal class GtmTrackingEnabledPredicate {
    suspend operator fun invoke(trackingAllowed: Boolean, toggle: FeatureToggle): Boolean {
        return trackingAllowed && toggle.isEnabled
    }
}
