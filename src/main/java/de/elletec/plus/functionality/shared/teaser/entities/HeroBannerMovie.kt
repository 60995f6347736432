/*
 * Describes a movie for a hero banner: texts, genres, age rating, duration, four images and
 * production year.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.videodetails.Category
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

/**
 * As a subclass of the sealed watch banner it must stay in this package, and its four override
 * properties fill the base members.
 */
data class HeroBannerMovie(
    override val id: String,
    val title: String,
    val description: String,
    val genres: List<Category>,
    val ageRating: Int,
    val duration: Int,
    override val tier: MediaTier,
    val plainHeroUrl: WatchImage,
    val plainPortraitUrl: WatchImage,
    val artworkSquareUrl: WatchImage,
    val plainLandscapeUrl: WatchImage,
    val categories: List<Category>,
    val productionYear: String,
    override val contentType: ContentType,
    override val mediaType: MediaType,
) : HeroBannerWatch()
