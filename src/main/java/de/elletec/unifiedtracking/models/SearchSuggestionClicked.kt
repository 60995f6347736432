/*
 * Serializable tracking event for a search-suggestion click, pairing the shared TrackingEvent
 * fields with a SearchSuggestions payload; context and sentAt stay mutable after construction.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the name used as the type discriminator when the event is
 * serialized polymorphically.
 */
@Serializable
@SerialName("SearchSuggestionClicked")
data class SearchSuggestionClicked(
    @SerialName("emitted_at")
    override val emittedAt: String,
    @SerialName("id")
    override val id: String,
    @SerialName("context")
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    @SerialName("payload")
    val payload: SearchSuggestions,
    @SerialName("version")
    override val version: String? = null,
): TrackingEvent
