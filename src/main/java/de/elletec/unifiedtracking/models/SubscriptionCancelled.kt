/*
 * Serializable tracking event for a cancellation, in which only context and sentAt can be
 * reassigned.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name, not the class path, names the type when encoded, and version may be left out
 * when decoding.
 */
@Serializable
@SerialName("SubscriptionCancelled")
data class SubscriptionCancelled(
    @SerialName("emitted_at") override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at") override var sentAt: String,
    override val version: String? = null
) : TrackingEvent
