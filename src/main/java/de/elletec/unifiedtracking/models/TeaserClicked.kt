package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *  occurs once a user clicked on an element which is designed to attract attention (a "teaser")
 *  @param emittedAt is supplied by the client
 */
@SerialName("TeaserClicked")
@Serializable
data class TeaserClicked(
    @SerialName("emitted_at")
    override val emittedAt: String,

    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: Teaser,
    override val version: String? = null,
) : TrackingEvent
