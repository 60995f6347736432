/*
 * Tracking event carrying an Account payload, serialized with snake_case keys for its emission and
 * send timestamps.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only context and sentAt are mutable; version defaults to null.
 */
@Serializable
@SerialName("AccountVerified")
data class AccountVerified(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: Account,
    override val version: String? = null
) : TrackingEvent
