package de.elletec.plus.functionality.watch.watchvod.entities.moviedetails

import de.elletec.plus.entities.videodetails.Period
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatDetails
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode

/**
 * The details of a movie or an episode that a download stores with the video, so the offline
 * pages can show them. Artwork fields are image URLs, null where the video has no such image.
 */
sealed interface VideoDetailsToStore {

    data class MovieDetailsToStore(
        val id: String,
        val title: String,
        val duration: Int,
        val artworkPortrait: String?,
        val artworkLandscape: String?,
        val ageRating: Int,
    ) : VideoDetailsToStore

    data class FormatDetailsToStore(
        val id: String,
        val title: String,
        val duration: Int,
        val artworkPortrait: String?,
        val artworkLandscape: String?,
        val ageRating: Int,
        val formatId: String,
        val seriesTitle: String,
        val watchFormatType: WatchFormatType,
        val episode: Int,
        val period: Period,
    ) : VideoDetailsToStore
}

fun MovieDetails.toVideoDetailsToStore(): VideoDetailsToStore =
    VideoDetailsToStore.MovieDetailsToStore(
        id = id,
        title = title,
        duration = duration,
        artworkPortrait = portrait,
        artworkLandscape = landscape,
        ageRating = ageRating,
    )

/** The format's own artwork wins where the format details could be loaded. */
fun FormatEpisode.toVideoDetailsToStore(formatDetails: FormatDetails?): VideoDetailsToStore =
    VideoDetailsToStore.FormatDetailsToStore(
        id = id,
        title = title,
        duration = duration,
        artworkPortrait = formatDetails?.artworkPortraitFormat ?: artworkPortraitFormat,
        artworkLandscape = thumbnailUrl ?: formatDetails?.artworkLandscapeFormat ?: artworkLandscapeFormat,
        ageRating = ageRating,
        formatId = formatId,
        seriesTitle = formatTitle,
        watchFormatType = formatType,
        episode = number,
        period = period,
    )
