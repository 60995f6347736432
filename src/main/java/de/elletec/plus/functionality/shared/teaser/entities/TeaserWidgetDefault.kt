/*
 * Models one teaser as an immutable data class, overriding title, id, description and thumbnailUrl
 * from its two interfaces.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

/**
 * Callers must pass description, thumbnailUrl and thumbnailAltText even when null;
 * hasAccessToMedia defaults to true and every other optional field to null.
 */
data class TeaserWidgetDefault(
    override val title: String,
    override val id: String,
    val mediaType: MediaType,
    val tier: MediaTier? = null,
    override val description: String?,
    override val thumbnailUrl: String?,
    val thumbnailAltText: String?,
    val metaLogoUrl: String? = null,
    val metaLogoAltText: String? = null,
    val heroBannerUrl: String? = null,
    val heroBannerAltText: String? = null,
    val seasonCount: Int? = null,
    val hasAccessToMedia: Boolean = true,
    val contentType: ContentType
) : TeaserWidget, SquareCardDisplayable
