/*
 * Serializable tracking event for a completed subscription: the shared TrackingEvent fields plus a
 * product/order payload.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses this class-level serial name as the type discriminator when the class
 * is encoded polymorphically.
 */
@SerialName("SubscriptionCompleted")
@Serializable
data class SubscriptionCompleted(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: SubscriptionCompletedPayload,
    override val version: String? = null
) : TrackingEvent
