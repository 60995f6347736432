/*
 * Serializable tracking event whose context and sentAt can be reassigned after construction, while
 * the other fields stay fixed.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name and the snake_case time keys set the encoded form, and a missing version decodes
 * as null.
 */
@Serializable
@SerialName("SubscriptionCancellationRevoked")
data class SubscriptionCancellationRevoked(
    @SerialName("emitted_at") override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at") override var sentAt: String,
    override val version: String? = null
) : TrackingEvent
