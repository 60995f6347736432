/*
 * Holds a search query, its suggestions, and an optional position and name.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

data class TrackableSuggestion(
    val search: TrackableSearchQuery,
    val suggestions: List<*>,
    val position: Int?,
    val name: String?,
)
