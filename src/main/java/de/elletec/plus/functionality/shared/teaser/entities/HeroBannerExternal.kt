/*
 * Describes a hero banner that points to an external target URL, carrying portrait, landscape and
 * logo images as WatchImage values.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

/**
 * mediaType, contentType and tier override HeroBannerWatch members and default to EXTERNAL,
 * UNKNOWN and NOT_AVAILABLE, so only id, texts, images and targetUrl must be given.
 */
data class HeroBannerExternal(
    override val id: String,
    override val mediaType: MediaType = MediaType.EXTERNAL,
    override val contentType: ContentType = ContentType.UNKNOWN,
    override val tier: MediaTier = MediaTier.NOT_AVAILABLE,
    val title: String,
    val subtitle: String,
    val description: String,
    val imagePortrait: WatchImage,
    val imageLandscape: WatchImage,
    val logo: WatchImage,
    val targetUrl: String
) : HeroBannerWatch()
