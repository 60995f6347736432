/*
 * Serializable tracking event whose payload is the deleted Account; the two timestamps use
 * snake_case keys, and version defaults to null.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Names this class in polymorphic TrackingEvent serialization instead of its fully qualified class
 * name.
 */
@SerialName("AccountDeleted")
@Serializable
data class AccountDeleted(
    @SerialName("emitted_at") override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at") override var sentAt: String,
    val payload: Account,
    override val version: String? = null,
) : TrackingEvent
