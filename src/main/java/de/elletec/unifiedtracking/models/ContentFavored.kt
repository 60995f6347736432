/*
 * Holds one serializable tracking event whose payload is a ContentPayload, alongside the shared
 * TrackingEvent fields.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timestamps use snake_case JSON keys. Because version defaults to null, input without it still
 * decodes, and renaming SerialName changes the discriminator value.
 */
@Serializable
@SerialName("ContentFavored")
data class ContentFavored(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: ContentPayload,
    override val version: String? = null
) : TrackingEvent
