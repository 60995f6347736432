/*
 * Turns a movie-details GraphQL response into the app's MovieDetails entity. Nullable text and
 * numbers become empty strings or zero, and missing image URIs and alt texts stay null. The
 * top-level mapper hands the nested pieces (actors, categories and the digital right) to the
 * smaller extensions below it, and it always tags the result as ContentType.MOVIE.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.videodetails.Category
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.functionality.player.mediaplayer.entities.DownloadEntitlement
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetMovieDetailsQuery
import de.elletec.plus.functionality.watch.watchvod.entities.Actor
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails

/**
 * Copies the three download fields one to one; toMovieDetails substitutes a default-constructed
 * DownloadEntitlement when the movie has no digital right.
 */
internal fun GetMovieDetailsQuery.DigitalRight.toDownloadEntitlement() =
    DownloadEntitlement(
        downloadAvailabilityDays = downloadAvailabilityDays,
        downloadUsageHours = downloadUsageHours,
        downloadable = downloadable,
    )

internal fun GetMovieDetailsQuery.Data.toMovieDetails() = movie.let { movie ->
    MovieDetails(
        id = movie.id,
        title = movie.title,
        description = movie.descriptionV2 ?: "",
        genres = movie.genres.map { Genre(title = it) },
        ageRating = movie.ageRating ?: 0,
        duration = movie.durationInSecondsV2 ?: 0,
        productionYear = movie.productionYear.toString(),
        tier = movie.tier.tierToMediaTier(),
        square = movie.watchImages.artworkSquare?.absoluteUri,
        squareAltText = movie.watchImages.artworkSquare?.altText,
        detailHero = movie.watchImages.detailHero?.absoluteUri,
        detailHeroAltText = movie.watchImages.detailHero?.altText,
        portrait = movie.watchImages.artworkPortrait?.absoluteUri,
        landscape = movie.watchImages.artworkLandscape?.absoluteUri,
        plainLandscape = movie.watchImages.plainLandscape?.absoluteUri,
        cast = movie.actorsV2.mapNotNull { it.toActor() },
        productionCountries = movie.productionCountries,
        categories = movie.categoriesV2.map { it.toCategory() },
        type = ContentType.MOVIE,
        downloadEntitlement = movie.digitalRight?.toDownloadEntitlement() ?: DownloadEntitlement(),
        videoAssetUri = movie.urlData.watchPath,
    )
}

/**
 * Returns null for an actor whose name is empty, so mapNotNull in toMovieDetails drops it; for
 * example, entries named "" and "A" yield a cast of just "A". A missing role or type becomes an
 * empty string.
 */
private fun GetMovieDetailsQuery.ActorsV2.toActor(): Actor? =
    if (name.isEmpty()) {
        null
    } else {
        Actor(
            name = name,
            role = roleName ?: "",
            type = type ?: "",
        )
    }

private fun GetMovieDetailsQuery.CategoriesV2.toCategory(): Category = Category(
    category = category,
    number = number,
)
