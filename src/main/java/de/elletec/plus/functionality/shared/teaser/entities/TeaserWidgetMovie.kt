/*
 * Describes one movie teaser as a data class whose generated equality and hash cover the ten
 * constructor properties. mediaTier is declared in the body and only mirrors tier.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

data class TeaserWidgetMovie(
    override val id: String,
    val duration: Int,
    override val mediaType: MediaType,
    val tier: MediaTier,
    val ageRating: Int,
    val title: String,
    val category: String,
    val watchTeaserImages: WatchTeaserImages,
    val genres: List<*>,
    override val contentType: ContentType,
) : TeaserWidgetWatchVod() {
    override val mediaTier: MediaTier get() = tier
}
