/*
 * Holds a general recommendation teaser with an access flag and optional image data. Every
 * property is a var, so changing an instance also changes its equals and hashCode results.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

data class TeaserWidgetRecommendationMultiPurpose(
    override var id: String,
    override var title: String,
    override var description: String,
    override var thumbnailUrl: String? = null,
    var imageAltText: String? = null,
    override var mediaType: MediaType,
    override var mediaTier: MediaTier,
    override var contentType: ContentType,
    var hasAccessToMedia: Boolean
) : TeaserWidgetRecommendation
