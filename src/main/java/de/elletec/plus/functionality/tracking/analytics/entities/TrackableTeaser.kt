/*
 * Describes a teaser by position within its set, with optional linked content or search query.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

data class TrackableTeaser(
    val position: Int,
    val title: String,
    val text: String,
    val set: TrackableTeaserSet,
    val content: TrackableContent? = null,
    val search: TrackableSearchQuery? = null,
)
