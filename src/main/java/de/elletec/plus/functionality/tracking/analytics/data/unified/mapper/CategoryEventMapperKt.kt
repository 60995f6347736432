/*
 * Maps category pages into unified page-view events. Special, commercial, podcast and topic-world
 * categories carry a Category Content built from the rrn. A topic-world overview carries no
 * Content and shares the topic-world page type.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.CategoryTrackableContent
import de.elletec.unifiedtracking.models.Category
import de.elletec.unifiedtracking.models.Content
import de.elletec.unifiedtracking.models.Page

/**
 * requireNotNull throws IllegalArgumentException if one of the four content-bearing kinds lacks an
 * rrn; TopicWorldOverview falls to else.
 */
internal fun CategoryTrackableContent.toCategoryContent(): Content? =
    when (this) {
        is CategoryTrackableContent.Special,
        is CategoryTrackableContent.Commercial,
        is CategoryTrackableContent.Podcast,
        is CategoryTrackableContent.TopicWorld,
        -> Content(
            type = Content.Type.Category,
            category = Category(id = requireNotNull(rrn).value),
        )

        else -> null
    }

internal fun CategoryTrackableContent.mapCategoryPageView(): UnifiedAnalyticsEvent =
    UnifiedAnalyticsEvent.PageView(
        type = toCategoryPageType(),
        content = toCategoryContent(),
    )

/**
 * A Special category finds its page type by searching the Page.Type entries for the one whose
 * value equals rri. first throws NoSuchElementException when none matches, so rri must name an
 * existing page type value.
 */
internal fun CategoryTrackableContent.toCategoryPageType(): Page.Type =
    when (this) {
        is CategoryTrackableContent.Special -> Page.Type.entries.first { type -> type.value == rri }
        is CategoryTrackableContent.Commercial -> Page.Type.CommercialPagetypeCategory
        is CategoryTrackableContent.Podcast -> Page.Type.PodcastPagetypeCategory
        is CategoryTrackableContent.TopicWorld -> Page.Type.MultipurposePagetypeCategory
        is CategoryTrackableContent.TopicWorldOverview -> Page.Type.MultipurposePagetypeCategory
    }
