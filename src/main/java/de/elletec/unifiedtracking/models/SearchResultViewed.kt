package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Meant to be used for tracking when a search result is viewed.
 */
@SerialName("SearchResultViewed")
@Serializable
data class SearchResultViewed(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: SearchResult,
    override val version: String? = null
) : TrackingEvent
