/*
 * Tracking event announcing a selected Profile; its timestamps use snake_case JSON names.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ProfileSelected")
@Serializable
data class ProfileSelected(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: Profile,
    override val version: String? = null,
) : TrackingEvent
