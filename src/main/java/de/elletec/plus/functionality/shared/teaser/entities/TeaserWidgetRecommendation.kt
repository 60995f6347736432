/*
 * Common shape of recommendation teasers: a TeaserWidget shown as a square card that also exposes
 * media type, tier and content type.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

interface TeaserWidgetRecommendation : TeaserWidget, SquareCardDisplayable {
    val mediaType: MediaType
    val mediaTier: MediaTier
    val contentType: ContentType
}
