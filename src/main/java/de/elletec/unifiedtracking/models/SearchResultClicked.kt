/*
 * Models the tracking event recorded when a search result is clicked, with a SearchResult as its
 * payload.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This name identifies the event type when it is serialized polymorphically; context and sentAt
 * are var, so they can be reassigned after construction.
 */
@SerialName("SearchResultClicked")
@Serializable
data class SearchResultClicked(
    @SerialName("emitted_at") override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at") override var sentAt: String,
    val payload: SearchResult,
    override val version: String? = null,
) : TrackingEvent
