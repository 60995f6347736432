/*
 * Maps a teaser view or click to a unified Teaser event, copying position, title, text and set
 * data, and converting content when it is present.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.tracking.analytics.data.unified.model.TeaserEventType
import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent

internal fun AnalyticsEvent.Teaser.toTeaserEvent(): UnifiedAnalyticsEvent {

    val teaserInteractionType = when (this) {
        is AnalyticsEvent.Teaser.Viewed -> TeaserEventType.VIEWED
        is AnalyticsEvent.Teaser.Clicked -> TeaserEventType.CLICKED
    }

    return UnifiedAnalyticsEvent.Teaser(
        type = teaserInteractionType,
        position = data.position,
        title = data.title,
        text = data.text,
        setId = data.set.id.takeIf(String::isNotEmpty),
        setPosition = data.set.position,
        setName = data.set.name,
        content = data.content?.toContent()
    )
}
