/*
 * Models a chatbot interaction as a serializable TrackingEvent that carries a Chatbot payload.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name tags this event type in polymorphic JSON, and the snake_case keys map to the
 * timestamp fields.
 */
@Serializable
@SerialName("ChatbotInteracted")
data class ChatbotInteracted(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: Chatbot,
    override val version: String? = null
) : TrackingEvent
