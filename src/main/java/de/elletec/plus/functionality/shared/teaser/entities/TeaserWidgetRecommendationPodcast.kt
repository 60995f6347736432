/*
 * Holds a podcast recommendation teaser with an access flag, optional publisher and image data,
 * and whether free episodes exist. All properties are mutable, and the two Boolean flags have no
 * defaults, so callers must always pass them.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

data class TeaserWidgetRecommendationPodcast(
    override var id: String,
    override var title: String,
    override var description: String,
    override var thumbnailUrl: String? = null,
    var imageAltText: String? = null,
    override var mediaType: MediaType,
    override var mediaTier: MediaTier,
    override var contentType: ContentType,
    var hasAccessToMedia: Boolean,
    var publisher: String? = null,
    var hasFreeEpisodes: Boolean
) : TeaserWidgetRecommendation
