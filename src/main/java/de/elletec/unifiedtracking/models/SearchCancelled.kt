package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Search cancelled event
 *
 * @param payload Search event payload
 */
@Serializable
@SerialName("SearchCancelled")
data class SearchCancelled(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: Search,
    override val version: String? = null,
) : TrackingEvent
