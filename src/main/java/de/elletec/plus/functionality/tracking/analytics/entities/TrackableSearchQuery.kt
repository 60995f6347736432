/*
 * Wraps search query text in its own type for tracking.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

@JvmInline
value class TrackableSearchQuery(val value: String)
