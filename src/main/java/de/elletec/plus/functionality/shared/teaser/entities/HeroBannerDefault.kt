/*
 * Holds the data of a standard hero banner: media type, optional tier, texts, three image URLs, an
 * optional link and primary button, and a content type.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

/**
 * staticTeaserHeadline is the only var, so it can be set after construction; being a data class
 * field, changing it also changes equals and hashCode.
 */
data class HeroBannerDefault(
    override val id: String,
    val type: MediaType,
    val tier: MediaTier? = null,
    val title: String,
    val subTitle: String? = null,
    val description: String,
    val publisher: String?,
    val plainHeroUrl: String,
    val plainPortraitUrl: String,
    val artworkSquareUrl: String,
    val link: String?,
    val primaryButton: PrimaryButton?,
    val contentType: ContentType,
    var staticTeaserHeadline: String? = null
) : HeroBanner
