/*
 * Describes a search result as a hero banner, not a watch banner; its texts and image URL may be
 * null.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.MediaType

data class HeroBannerSearch(
    override val id: String,
    val title: String?,
    val subTitleOne: String?,
    val subTitleTwo: String?,
    val imageUrl: String?,
    val mediaType: MediaType,
    val hasAccessToMedia: Boolean,
) : HeroBanner
