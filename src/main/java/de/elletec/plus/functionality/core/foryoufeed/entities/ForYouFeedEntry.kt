/*
 * Models each item of a personalised feed as one of nine immutable data classes under a sealed
 * interface, one per kind of media. Every variant supplies the same three display fields, so code
 * can render any entry without knowing its kind, and reads the kind-specific fields after a type
 * check. Because the interface is sealed, a `when` over an entry can be exhaustive without an
 * `else`, and adding a variant makes each such `when` fail to compile until it handles the new
 * case.
 */
package de.elletec.plus.functionality.core.foryoufeed.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import kotlin.time.Duration
import kotlinx.datetime.Instant

sealed interface ForYouFeedEntry {
    /**
     * Every variant overrides these three properties as constructor parameters, so equality and
     * `copy` include them.
     */
    val title: String
    val elementTitle: String
    val thumbNailUrl: String

    /**
     * Length is a plain `Int` count of seconds here, while the audiobook variant uses a nullable
     * `Duration`, so shared formatting code must convert between the two.
     */
    data class MovieHeroTeaser(
        val movieId: String,
        val productionYears: List<String>,
        val mediaTier: MediaTier,
        val durationInSeconds: Int,
        val category: String?,
        override val elementTitle: String,
        override val title: String,
        val genres: List<String>,
        val description: String,
        override val thumbNailUrl: String,
        val contentType: ContentType,
    ) : ForYouFeedEntry

    /**
     * `category` is nullable only in this class and the movie class; the other variants have no
     * category at all.
     */
    data class SeriesHeroTeaser(
        val formatId: String,
        val mediaTier: MediaTier,
        val numberOfSeasons: Int,
        val category: String?,
        override val elementTitle: String,
        override val title: String,
        val genres: List<String>,
        val description: String,
        override val thumbNailUrl: String,
        val contentType: ContentType
    ) : ForYouFeedEntry

    data class PodcastHeroTeaser(
        val podcastId: String,
        val numberOfEpisodes: Int,
        val mediaTier: MediaTier,
        override val elementTitle: String,
        override val title: String,
        val genres: List<String>,
        val description: String,
        override val thumbNailUrl: String,
        val contentType: ContentType
    ) : ForYouFeedEntry

    /**
     * `releaseDate` is a typed `Instant`, unlike the magazine variants, which keep their
     * publication dates as `String`.
     */
    data class PodcastEpisodeHeroTeaser(
        val podcastId: String,
        val episodeId: String,
        val podcastTitle: String,
        val releaseDate: Instant,
        val mediaTier: MediaTier,
        override val elementTitle: String,
        override val title: String,
        val genres: List<String>,
        val description: String,
        override val thumbNailUrl: String,
        val contentType: ContentType
    ) : ForYouFeedEntry

    /**
     * `prhPurchased` is the only parameter with a default, and it sits before parameters without
     * one, so a caller that omits it must pass every later argument by name.
     */
    data class AudioBookHeroTeaser(
        val audiobookId: String,
        val author: String,
        val duration: Duration?,
        val audioBookType: ForYouFeedAudioBookType,
        val prhPurchased: Boolean? = null,
        override val elementTitle: String,
        override val title: String,
        val genres: List<String>,
        val description: String,
        override val thumbNailUrl: String,
        val contentType: ContentType
    ) : ForYouFeedEntry

    data class MusicAlbumHeroTeaser(
        val musicAlbumId: String,
        val artist: String,
        val type: String,
        override val elementTitle: String,
        override val title: String,
        val genres: List<String>,
        val description: String,
        override val thumbNailUrl: String,
        val contentType: ContentType
    ) : ForYouFeedEntry

    data class MusicArtistHeroTeaser(
        val musicArtistId: String,
        override val elementTitle: String,
        override val title: String,
        val genres: List<String>,
        val description: String,
        override val thumbNailUrl: String,
        val contentType: ContentType
    ) : ForYouFeedEntry

    data class MusicPlaylistHeroTeaser(
        val musicPlaylistId: String,
        val owner: String,
        val tracksCount: Int,
        override val elementTitle: String,
        override val title: String,
        val genres: List<String>,
        val description: String,
        override val thumbNailUrl: String,
        val contentType: ContentType
    ) : ForYouFeedEntry

    /**
     * `title` comes before `elementTitle` here and in `MagazineIssue`, the reverse of most other
     * variants, so positional construction could silently swap the two strings; named arguments
     * avoid that.
     */
    data class MagazineArticle(
        val articleId: String,
        val readingTimeMinutes: Int,
        val publicationDate: String,
        val magazineName: String,
        val issueTitle: String,
        override val title: String,
        override val elementTitle: String,
        val genres: List<String>,
        val description: String,
        override val thumbNailUrl: String,
        val contentType: ContentType
    ) : ForYouFeedEntry

    /**
     * Unlike the article variant, there is no reading time and the source field is `publication`
     * rather than `magazineName`.
     */
    data class MagazineIssue(
        val issueId: String,
        val publication: String,
        val publicationDate: String,
        override val title: String,
        override val elementTitle: String,
        val genres: List<String>,
        val description: String,
        override val thumbNailUrl: String,
        val contentType: ContentType
    ) : ForYouFeedEntry
}
