/*
 * TrackingEvent holding a SearchSuggestions payload; context and sentAt stay mutable after
 * construction, unlike the other fields.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SearchSuggestionsViewed")
data class SearchSuggestionsViewed(
    @SerialName("emitted_at") override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at") override var sentAt: String,
    val payload: SearchSuggestions,
    override val version: String? = null
) : TrackingEvent
