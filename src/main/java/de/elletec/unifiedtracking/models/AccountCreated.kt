/*
 * Tracking event for a newly created account that carries the Account as its payload; context and
 * sentAt are mutable vars, so they can change after construction.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("AccountCreated")
data class AccountCreated(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: Account,
    override val version: String? = null,
) : TrackingEvent
