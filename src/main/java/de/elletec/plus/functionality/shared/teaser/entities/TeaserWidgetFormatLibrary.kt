/*
 * Wraps a format teaser and takes its id, content type, media type and tier from it.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

/**
 * Body properties are left out of equals and hashCode, so those depend on teaserWidgetFormat
 * alone.
 */
data class TeaserWidgetFormatLibrary(
    val teaserWidgetFormat: TeaserWidgetFormat
) : TeaserWidgetWatchVod() {
    /**
     * This value is stored once at construction, not read through a getter, and it cannot drift
     * because the format's id is a val.
     */
    override val id: String = teaserWidgetFormat.id
    override val contentType: ContentType
        get() = teaserWidgetFormat.contentType
    override val mediaType: MediaType
        get() = teaserWidgetFormat.mediaType
    override val mediaTier: MediaTier
        get() = teaserWidgetFormat.mediaTier
}
