/*
 * Serializable tracking event for a media start, holding timestamps, id, context, payload and
 * optional version; context and sentAt are var, so they can be reassigned after construction.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "MediaStarted" is written as the type discriminator when this event is encoded
 * polymorphically.
 */
@Serializable
@SerialName("MediaStarted")
data class MediaStarted(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt : String,
    val payload: MediaStartedPayload,
    override val version: String? = null
) : TrackingEvent
