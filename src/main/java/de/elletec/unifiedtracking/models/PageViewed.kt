/*
 * Holds a page-view tracking event whose Page payload travels with a context and sent time that
 * stay reassignable after creation.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "PageViewed" identifies this class when it is encoded polymorphically.
 */
@Serializable
@SerialName("PageViewed")
data class PageViewed(
    @SerialName("emitted_at")
    override val emittedAt: String,
    override val id: String,
    override var context: Context,
    @SerialName("sent_at")
    override var sentAt: String,
    val payload: Page,
    override val version: String? = null
) : TrackingEvent
