/*
 * Defines a serializable tracking event for an ad starting, carrying the ad as its payload.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under polymorphic encoding, "AdStarted" is the type tag; a missing version decodes as null.
 */
@Serializable
@SerialName("AdStarted")
data class AdStarted(@SerialName("emitted_at") override val emittedAt: String, override val id: String, override var context: Context, @SerialName("sent_at") override var sentAt: String, val payload: Ad, override val version: String? = null) : TrackingEvent
