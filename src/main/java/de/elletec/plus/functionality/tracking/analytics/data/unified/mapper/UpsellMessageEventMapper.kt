/*
 * Maps an upsell message view to its unified form and forwards only the id; the `when` has no
 * `else` branch, so new subtypes must be added here.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent

internal fun AnalyticsEvent.UpsellMessage.toUpsellMessageEvent(): UnifiedAnalyticsEvent {
    return when (this) {
        is AnalyticsEvent.UpsellMessage.Viewed -> UnifiedAnalyticsEvent.UpsellMessage.Viewed(id)
    }
}
