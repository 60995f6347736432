package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Usage data of logged in user reset
@Serializable
@SerialName("AccountUsageDataReset")
data class AccountUsageDataReset(
    @SerialName("emitted_at") override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at") override var sentAt: String,
    val payload: Account,
    override val version: String? = null
):TrackingEvent
