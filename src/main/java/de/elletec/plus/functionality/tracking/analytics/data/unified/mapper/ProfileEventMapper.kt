/*
 * Maps a profile analytics event to its unified counterpart; Selected becomes the Selected object
 * and carries no data from the source event.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent

internal fun AnalyticsEvent.ProfileEvent.toProfileEvent(): UnifiedAnalyticsEvent {
    return when (this) {
        is AnalyticsEvent.ProfileEvent.Selected -> UnifiedAnalyticsEvent.Profile.Selected
    }
}
