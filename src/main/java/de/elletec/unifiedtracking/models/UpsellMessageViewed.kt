/*
 * Models a viewed upsell message as a TrackingEvent with an UpsellMessage payload.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized names use emitted_at and sent_at, and a missing version decodes as null.
 */
@Serializable
@SerialName("UpsellMessageViewed")
data class UpsellMessageViewed(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: UpsellMessage,
    override val version: String? = null,
) : TrackingEvent
