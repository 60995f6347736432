/*
 * Login event with the same fields as the deletion event; context and sentAt are var, so they can
 * be reassigned after construction.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name used to tell this event apart from other TrackingEvent types.
 */
@SerialName("AccountLoggedIn")
@Serializable
data class AccountLoggedIn(
    @SerialName("emitted_at") override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at") override var sentAt: String,
    val payload: Account,
    override val version: String? = null,
) : TrackingEvent
