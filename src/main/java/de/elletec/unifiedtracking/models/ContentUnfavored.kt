/*
 * Tracking event that fills the TrackingEvent fields and nests the affected Content inside a
 * ContentPayload.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name is the type discriminator when the event is encoded polymorphically.
 */
@SerialName("ContentUnfavored")
@Serializable
data class ContentUnfavored(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: ContentPayload,
    override val version: String? = null
) : TrackingEvent
