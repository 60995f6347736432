/*
 * Turns search models into six search events. A Search becomes SearchCancelled or SearchInitiated,
 * a SearchResult becomes SearchResultClicked or SearchResultViewed, and SearchSuggestions becomes
 * SearchSuggestionClicked or SearchSuggestionsViewed. Every function attaches its receiver
 * unchanged as payload, together with the given context, a new createUUID id and separate
 * emittedAt and sentAt reads. The event built depends only on which function is called, never on
 * the receiver's contents.
 */
package de.elletec.unifiedtracking.mapper

import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.models.Search
import de.elletec.unifiedtracking.models.SearchCancelled
import de.elletec.unifiedtracking.models.SearchInitiated
import de.elletec.unifiedtracking.models.SearchResult
import de.elletec.unifiedtracking.models.SearchResultClicked
import de.elletec.unifiedtracking.models.SearchResultViewed
import de.elletec.unifiedtracking.models.SearchSuggestionClicked
import de.elletec.unifiedtracking.models.SearchSuggestions
import de.elletec.unifiedtracking.models.SearchSuggestionsViewed
import de.elletec.unifiedtracking.util.EventUtils

fun Search.toSearchCanceledEvent(context: Context): SearchCancelled {
    // Each call takes a new id. emittedAt and sentAt are read separately and need not match.
    return SearchCancelled(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}

/**
 * Shares the Search payload with toSearchCanceledEvent, so only the event class tells the two
 * apart.
 */
fun Search.toSearchInitiatedEvent(context: Context): SearchInitiated {
    return SearchInitiated(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}

/**
 * Clicked and viewed results share the SearchResult payload, so the event type alone distinguishes
 * them.
 */
fun SearchResult.toSearchResultClickedEvent(context: Context): SearchResultClicked {
    return SearchResultClicked(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}

fun SearchResult.toSearchResultViewedEvent(context: Context): SearchResultViewed {
    return SearchResultViewed(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}

/**
 * The clicked event carries the whole SearchSuggestions receiver as its payload, not one chosen
 * suggestion.
 */
fun SearchSuggestions.toSearchSuggestionClickedEvent(context: Context): SearchSuggestionClicked {
    return SearchSuggestionClicked(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}

/**
 * This function is named without the Search prefix that its siblings use, but it still builds a
 * SearchSuggestionsViewed event.
 */
fun SearchSuggestions.toSuggestionsViewedEvent(context: Context): SearchSuggestionsViewed {
    return SearchSuggestionsViewed(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}
