package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Search initiated event
 *
 * @param payload Search event payload
 */
@Serializable
@SerialName("SearchInitiated")
data class SearchInitiated(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: Search,
    override val version: String? = null,
) : TrackingEvent
