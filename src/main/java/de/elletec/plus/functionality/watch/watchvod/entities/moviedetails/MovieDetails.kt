package de.elletec.plus.functionality.watch.watchvod.entities.moviedetails

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.videodetails.Category
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.functionality.player.mediaplayer.entities.DownloadEntitlement
import de.elletec.plus.functionality.watch.watchvod.entities.Actor

/**
 * A movie as the details page shows it. Image fields are absolute URIs, null where the movie has
 * no such image; duration is in seconds (0 when not provided).
 */
data class MovieDetails(
    val id: String,
    val title: String,
    val description: String,
    val genres: List<Genre>,
    val ageRating: Int,
    val duration: Int,
    val productionYear: String,
    val tier: MediaTier,
    val square: String?,
    val squareAltText: String?,
    val detailHero: String?,
    val detailHeroAltText: String?,
    val portrait: String?,
    val landscape: String?,
    val plainLandscape: String?,
    val cast: List<Actor>,
    val productionCountries: List<String>,
    val categories: List<Category>,
    val type: ContentType,
    val downloadEntitlement: DownloadEntitlement,
    val videoAssetUri: String,
) {
    /** The movie's artwork for other surfaces (e.g. the watch-next row): its landscape image. */
    val artworkUrl: String?
        get() = landscape
}
