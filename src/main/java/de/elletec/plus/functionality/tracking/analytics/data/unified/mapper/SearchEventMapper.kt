package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.tracking.analytics.data.unified.model.TeaserEventType
import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableFilter
import de.elletec.unifiedtracking.models.Filter

// region Mapper

fun AnalyticsEvent.Search.toSearchEvent(): UnifiedAnalyticsEvent {
    // Submit and Cancel map directly. Result and Suggestion each have Clicked and Viewed variants,
    // so helpers resolve them to a TeaserEventType.
    return when (this) {
        is AnalyticsEvent.Search.Submit -> UnifiedAnalyticsEvent.Search.Submit(
            id = id,
            query = query,
            filters = filters.toFilters()
        )
        is AnalyticsEvent.Search.Cancel -> UnifiedAnalyticsEvent.Search.Cancel(
            id = id,
            query = query,
            filters = filters.toFilters()
        )
        is AnalyticsEvent.Search.Result -> toResultEvent()
        is AnalyticsEvent.Search.Suggestion -> toSuggestionEvent()
    }
}

private fun AnalyticsEvent.Search.Result.toResultEvent(): UnifiedAnalyticsEvent {
    val entity = this
    val type = when (this) {
        is AnalyticsEvent.Search.Result.Clicked -> TeaserEventType.CLICKED
        is AnalyticsEvent.Search.Result.Viewed -> TeaserEventType.VIEWED
    }
    // Result content is null when the teaser data has none.
    return UnifiedAnalyticsEvent.Search.Result(
        id = entity.id,
        query = entity.query,
        filters = entity.filters.toFilters(),
        teaserInteractionType = type,
        teaserPosition = entity.data.position,
        teaserTitle = entity.data.title,
        teaserText = entity.data.text,
        teaserImageUrl = "",
        teaserContainerPosition = entity.data.set.position,
        teaserContainerTitle = entity.data.set.name,
        content = entity.data.content?.toContent()
    )
}

private fun AnalyticsEvent.Search.Suggestion.toSuggestionEvent(): UnifiedAnalyticsEvent {
    val entity = this
    val type = when (this) {
        is AnalyticsEvent.Search.Suggestion.Clicked -> TeaserEventType.CLICKED
        is AnalyticsEvent.Search.Suggestion.Viewed -> TeaserEventType.VIEWED
    }
    // Suggestions carry no image URL, container or content. The suggestions text is sent in the
    // teaserText field.
    return UnifiedAnalyticsEvent.Search.Suggestion(
        id = entity.id,
        query = entity.query,
        filters = entity.filters.toFilters(),
        teaserInteractionType = type,
        teaserPosition = entity.data.position,
        teaserTitle = entity.data.title,
        teaserText = entity.data.suggestions
    )
}

// endregion

// region Extensions

private fun List<TrackableFilter>.toFilters(): List<Filter> {
    // Only each filter's value is kept, in the same order. An empty list gives an empty list.
    return map { Filter(value = it.value) }
}

// endregion
