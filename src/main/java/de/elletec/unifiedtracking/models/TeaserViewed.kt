/*
 * Serializable tracking event carrying a viewed Teaser payload, with timestamps keyed emitted_at
 * and sent_at.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("TeaserViewed")
@Serializable
public data class TeaserViewed(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: Teaser,
    override val version: String? = null,
): TrackingEvent
