package de.elletec.plus.functionality.watch.watchvod.entities.moviedetails

import de.elletec.plus.entities.videodetails.Period
import de.elletec.plus.entities.videodetails.WatchFormatType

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
