/*
 * Converts a domain favorite event into the matching unified Favorite event, keeping the Added or
 * Removed kind; each branch only passes the attached content through toContent.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent

public fun AnalyticsEvent.FavoriteEvent.mapFavoriteEvent(): UnifiedAnalyticsEvent =
    when (this) {
        is AnalyticsEvent.FavoriteEvent.Added -> UnifiedAnalyticsEvent.Favorite.Added(
            content.toContent(),
        )
        is AnalyticsEvent.FavoriteEvent.Removed -> UnifiedAnalyticsEvent.Favorite.Removed(
            content.toContent(),
        )
    }
