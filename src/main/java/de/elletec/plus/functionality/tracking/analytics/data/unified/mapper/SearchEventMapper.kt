/*
 * Converts search analytics events into unified search events. Submit and Cancel are built inline
 * from the id, the query text and the filters. Result and Suggestion go to private helpers that
 * first reduce Clicked or Viewed to a TeaserEventType and then copy the teaser data. Every path
 * runs filters through filterIsInstance and toFilters, so entries that are not TrackableFilter are
 * dropped.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.tracking.analytics.data.unified.model.TeaserEventType
import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableFilter
import de.elletec.unifiedtracking.models.Filter

// region Mapper

fun AnalyticsEvent.Search.toSearchEvent(): UnifiedAnalyticsEvent {
    // The `when` is returned as a value and has no `else` branch, so every Search subtype must be
    // handled here for the code to compile.
    return when (this) {
        is AnalyticsEvent.Search.Submit -> UnifiedAnalyticsEvent.Search.Submit(
            id = id,
            term = query.value,
            filters = filters.filterIsInstance<TrackableFilter>().toFilters()
        )
        is AnalyticsEvent.Search.Cancel -> UnifiedAnalyticsEvent.Search.Cancel(
            id = id,
            term = query.value,
            filters = filters.filterIsInstance<TrackableFilter>().toFilters()
        )
        is AnalyticsEvent.Search.Result -> toResultEvent()
        is AnalyticsEvent.Search.Suggestion -> toSuggestionEvent()
    }
}

private fun AnalyticsEvent.Search.Result.toResultEvent(): UnifiedAnalyticsEvent {
    val entity = this
    // The type is the only part that differs between Clicked and Viewed; all other fields are
    // copied from the entity by the same code.
    val type = when (this) {
        is AnalyticsEvent.Search.Result.Clicked -> TeaserEventType.CLICKED
        is AnalyticsEvent.Search.Result.Viewed -> TeaserEventType.VIEWED
    }
    // The set id is copied as is, so an empty id stays empty here, unlike in the teaser mapper.
    // Content is converted only when present and is otherwise null.
    return UnifiedAnalyticsEvent.Search.Result(
        id = entity.id,
        term = entity.query.value,
        filters = entity.filters.filterIsInstance<TrackableFilter>().toFilters(),
        type = type,
        position = entity.data.position,
        title = entity.data.title,
        text = entity.data.text,
        setId = entity.data.set.id,
        setPosition = entity.data.set.position,
        setName = entity.data.set.name,
        content = entity.data.content?.toContent()
    )
}

/**
 * Null entries in the suggestions are removed, so [a, null, b] is sent as [a, b].
 */
private fun AnalyticsEvent.Search.Suggestion.toSuggestionEvent(): UnifiedAnalyticsEvent {
    val entity = this
    val type = when (this) {
        is AnalyticsEvent.Search.Suggestion.Clicked -> TeaserEventType.CLICKED
        is AnalyticsEvent.Search.Suggestion.Viewed -> TeaserEventType.VIEWED
    }
    // Suggestions carry no container or content.
    return UnifiedAnalyticsEvent.Search.Suggestion(
        id = entity.id,
        term = entity.query.value,
        filters = entity.filters.filterIsInstance<TrackableFilter>().toFilters(),
        type = type,
        position = entity.data.position,
        name = entity.data.name,
        suggestions = entity.data.suggestions.filterNotNull()
    )
}

// endregion

// region Extensions

private fun List<TrackableFilter>.toFilters(): List<Filter> {
    // Only each filter's value string is kept, and an empty list gives an empty list.
    return map { Filter(text = it.value) }
}

// endregion
