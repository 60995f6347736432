/*
 * Holds one serializable tracking event whose payload is a VendorPurposeMappingsPayload, alongside
 * the shared TrackingEvent fields.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic JSON the class SerialName is the type discriminator; context and sentAt are var,
 * so they can be reassigned after construction.
 */
@Serializable
@SerialName("ConsentChanged")
data class ConsentChanged(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: VendorPurposeMappingsPayload,
    override val version: String? = null
) : TrackingEvent
