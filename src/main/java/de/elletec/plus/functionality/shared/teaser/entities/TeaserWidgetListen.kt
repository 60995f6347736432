/*
 * Sealed base of square-card teaser widgets: each subclass supplies id, media type, tier and
 * content type, so a when over its subclasses can be exhaustive.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

sealed class TeaserWidgetListen : TeaserWidget, SquareCardDisplayable {
    abstract override val id: String
    abstract val mediaType: MediaType
    abstract val mediaTier: MediaTier
    abstract val contentType: ContentType
}
