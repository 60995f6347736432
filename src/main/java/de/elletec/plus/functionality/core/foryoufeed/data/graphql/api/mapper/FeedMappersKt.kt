/*
 * Converts the GraphQL result of the for-you feed query into the app's ForYouFeedPage, with small
 * converters for image formats and tiers. toForYouFeedPage walks the teasers in their given order
 * and skips null ones. It turns each remaining teaser into one ForYouFeedEntry subtype, chosen by
 * which fragment field of the element is non-null. The tier converters fill mediaTier for movies,
 * series, podcasts and episodes. Elements with no known fragment are logged through the given
 * Logger and dropped, so the page can hold fewer entries than the response. hasNextPage is copied
 * unchanged. A podcast or episode tier outside the three known values throws and aborts the whole
 * mapping.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.mapper

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.GetUsersForYouFeedQuery
import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedAudioBookType
import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedEntry
import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedPage
import de.elletec.plus.functionality.music.entities.MusicRrnParser
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatNames
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.entities.ImageFormat
import de.elletec.plus.functionality.utils.core.logger.Logger

import kotlinx.datetime.toInstant

// --- Enum mappers ---

fun ImageFormat.toImageFormatName(): ImageFormatName =
    ImageFormatName(
        when (this) {
            // Each domain format is wrapped as the schema's ImageFormatName around the
            // ImageFormatNames constant of the same name. The when has no else, so a new
            // ImageFormat value will not compile until it gets a branch here.
            ImageFormat.THUMBNAIL -> ImageFormatNames.THUMBNAIL
            ImageFormat.SMALL -> ImageFormatNames.SMALL
            ImageFormat.MEDIUM -> ImageFormatNames.MEDIUM
            ImageFormat.LARGE -> ImageFormatNames.LARGE
            ImageFormat.XLARGE -> ImageFormatNames.XLARGE
        },
    )

/**
 * Converts the schema MediaTier into the domain MediaTier of the same simple name, which is why
 * the result type is written out in full. It is used for podcasts and podcast episodes.
 */
fun MediaTier.toMediaTier(): de.elletec.plus.entities.common.MediaTier =
    when (this) {
        // Only FREE, NOT_AVAILABLE and PREMIUM map. Any other value reaches the else branch and
        // throws IllegalArgumentException. toForYouFeedPage does not catch this, so one such
        // teaser fails the whole page.
        MediaTier.FREE -> de.elletec.plus.entities.common.MediaTier.FREE
        MediaTier.NOT_AVAILABLE -> de.elletec.plus.entities.common.MediaTier.NOT_AVAILABLE
        MediaTier.PREMIUM -> de.elletec.plus.entities.common.MediaTier.PREMIUM
        else -> throw IllegalArgumentException("Unknown Media tier: $this")
    }

/**
 * Converts the other schema tier type, used for movies and series. Unlike toMediaTier it has no
 * throwing branch. The when lists FREE, PREMIUM and UNKNOWN__ with no else, so the compiler checks
 * that these cover every value.
 */
fun Tier.tierToMediaTier(): de.elletec.plus.entities.common.MediaTier =
    when (this) {
        Tier.FREE -> de.elletec.plus.entities.common.MediaTier.FREE
        Tier.PREMIUM -> de.elletec.plus.entities.common.MediaTier.PREMIUM
        // UNKNOWN__ is mapped to NOT_AVAILABLE, so a movie or series with that tier still yields
        // an entry instead of failing.
        Tier.UNKNOWN__ -> de.elletec.plus.entities.common.MediaTier.NOT_AVAILABLE
    }

// --- Top-level mapper ---

fun GetUsersForYouFeedQuery.Data.toForYouFeedPage(logger: Logger): ForYouFeedPage =
    ForYouFeedPage(
        hasNextPage = forYouView.pageInfo.hasNextPage,
        forYouFeedList =
            forYouView.teasers.mapNotNull { teaser ->
                if (teaser == null) return@mapNotNull null
                // teaser is smart-cast to non-null after the early return above. element holds one
                // nullable field per fragment, and the when below tests these fields in a fixed
                // order. Only the first non-null field is used.
                val element = teaser.element
                // The first fragment present on the element decides the entry type
                when {
                    // productionYears holds at most one string: year 2019 gives ["2019"] and a
                    // missing year gives an empty list. A missing duration becomes 0. category
                    // comes from the first categoriesV2 entry, or is null when that list is empty.
                    // A missing description or portrait artwork becomes an empty string.
                    element.forYouMovieFields != null ->
                        ForYouFeedEntry.MovieHeroTeaser(
                            movieId = element.forYouMovieFields.id,
                            productionYears = listOfNotNull(element.forYouMovieFields.productionYear?.toString()),
                            mediaTier = element.forYouMovieFields.tier.tierToMediaTier(),
                            durationInSeconds = element.forYouMovieFields.durationInSecondsV2 ?: 0,
                            category = element.forYouMovieFields.categoriesV2.firstOrNull()?.category,
                            elementTitle = teaser.elementTitle,
                            title = element.forYouMovieFields.title,
                            genres = element.forYouMovieFields.genres,
                            description = element.forYouMovieFields.descriptionV2 ?: "",
                            thumbNailUrl = element.forYouMovieFields.watchImages.artworkPortrait?.absoluteUri ?: "",
                            contentType = ContentType.MOVIE,
                        )

                    // Genres are the category titles, with null items and null titles dropped. The
                    // content type is PODCAST_EPISODE here as well as for episodes. The tier goes
                    // through toMediaTier, which throws on values outside its three branches.
                    element.forYouPodcastFields != null ->
                        ForYouFeedEntry.PodcastHeroTeaser(
                            podcastId = element.forYouPodcastFields.id,
                            numberOfEpisodes = element.forYouPodcastFields.numberOfEpisodes,
                            mediaTier = element.forYouPodcastFields.mediaTier.toMediaTier(),
                            elementTitle = teaser.elementTitle,
                            title = element.forYouPodcastFields.title,
                            genres = element.forYouPodcastFields.categories.items.mapNotNull { it?.title },
                            description = element.forYouPodcastFields.description,
                            thumbNailUrl = element.forYouPodcastFields.image?.custom?.url ?: "",
                            contentType = ContentType.PODCAST_EPISODE,
                        )

                    // The entry carries both the episode's own id and its podcast's id and title.
                    // releaseDate is converted with kotlinx.datetime's toInstant. Genres are
                    // always empty for episodes.
                    element.forYouPodcastEpisodeFields != null ->
                        ForYouFeedEntry.PodcastEpisodeHeroTeaser(
                            podcastId = element.forYouPodcastEpisodeFields.podcast.id,
                            episodeId = element.forYouPodcastEpisodeFields.id,
                            podcastTitle = element.forYouPodcastEpisodeFields.podcast.title,
                            releaseDate = element.forYouPodcastEpisodeFields.releaseDate.toInstant(),
                            mediaTier = element.forYouPodcastEpisodeFields.mediaTier.toMediaTier(),
                            elementTitle = teaser.elementTitle,
                            title = element.forYouPodcastEpisodeFields.title,
                            genres = emptyList(),
                            description = element.forYouPodcastEpisodeFields.description,
                            thumbNailUrl = element.forYouPodcastEpisodeFields.image?.custom?.url ?: "",
                            contentType = ContentType.PODCAST_EPISODE,
                        )

                    // Uses the same fallbacks as movies: an empty description, the first category
                    // or null, and an empty thumbnail URL when there is no portrait artwork. The
                    // series id is stored as formatId and typed as WATCH_FORMAT.
                    element.forYouSeriesFields != null ->
                        ForYouFeedEntry.SeriesHeroTeaser(
                            formatId = element.forYouSeriesFields.id,
                            numberOfSeasons = element.forYouSeriesFields.numberOfSeasons,
                            mediaTier = element.forYouSeriesFields.tier.tierToMediaTier(),
                            elementTitle = teaser.elementTitle,
                            title = element.forYouSeriesFields.title,
                            genres = element.forYouSeriesFields.genres,
                            description = element.forYouSeriesFields.descriptionV2 ?: "",
                            category = element.forYouSeriesFields.categoriesV2.firstOrNull()?.category,
                            thumbNailUrl = element.forYouSeriesFields.watchImages.artworkPortrait?.absoluteUri ?: "",
                            contentType = ContentType.WATCH_FORMAT,
                        )

                    // Duration is passed through unchanged. The thumbnail is the first teaser
                    // image URL and the author is the first listed author's name; an empty list in
                    // either case gives an empty string. prhPurchased is not passed, so it keeps
                    // the constructor's default.
                    element.forYouDeezerAudioBookFields != null ->
                        ForYouFeedEntry.AudioBookHeroTeaser(
                            audiobookId = element.forYouDeezerAudioBookFields.id,
                            audioBookType = ForYouFeedAudioBookType.Deezer,
                            elementTitle = teaser.elementTitle,
                            title = element.forYouDeezerAudioBookFields.title,
                            duration = element.forYouDeezerAudioBookFields.duration,
                            genres = emptyList(),
                            description = element.forYouDeezerAudioBookFields.audiobookDescription ?: "",
                            thumbNailUrl = element.forYouDeezerAudioBookFields.teaserImage.urls
                                .firstOrNull() ?: "",
                            contentType = ContentType.AUDIOBOOK,
                            author = element.forYouDeezerAudioBookFields.authors
                                .firstOrNull()
                                ?.name
                                ?: "",
                        )

                    // PRH entries carry no description. prhPurchased is true only when bookshelf is
                    // present and purchased is true.
                    element.forYouPrhAudiobookFields != null ->
                        ForYouFeedEntry.AudioBookHeroTeaser(
                            audiobookId = element.forYouPrhAudiobookFields.id,
                            audioBookType = ForYouFeedAudioBookType.Prh,
                            elementTitle = teaser.elementTitle,
                            title = element.forYouPrhAudiobookFields.title,
                            duration = element.forYouPrhAudiobookFields.prhDuration,
                            prhPurchased = element.forYouPrhAudiobookFields.bookshelf?.purchased ?: false,
                            genres = emptyList(),
                            description = "",
                            thumbNailUrl = element.forYouPrhAudiobookFields.teaserImage.urls
                                .firstOrNull() ?: "",
                            contentType = ContentType.AUDIOBOOK,
                            author = element.forYouPrhAudiobookFields.authorNames
                                .firstOrNull() ?: "",
                        )

                    // Music ids are reduced to their contentId by MusicRrnParser before use. The
                    // thumbnail is the third image, or an empty URL when there is no third image.
                    element.forYouMusicAlbumFields != null ->
                        ForYouFeedEntry.MusicAlbumHeroTeaser(
                            musicAlbumId = MusicRrnParser(element.forYouMusicAlbumFields.id).contentId,
                            artist = element.forYouMusicAlbumFields.artist?.name ?: "",
                            type = element.forYouMusicAlbumFields.musicType?.name ?: "",
                            elementTitle = teaser.elementTitle,
                            title = element.forYouMusicAlbumFields.title,
                            genres = emptyList(),
                            description = "",
                            thumbNailUrl = element.forYouMusicAlbumFields.images
                                ?.getOrNull(2)
                                ?.url ?: "",
                            contentType = ContentType.MUSIC,
                        )

                    // Id and image handling are the same as for albums. The playlist owner is
                    // stored as owner.
                    element.forYouMusicPlaylistFields != null ->
                        ForYouFeedEntry.MusicPlaylistHeroTeaser(
                            musicPlaylistId = MusicRrnParser(element.forYouMusicPlaylistFields.id).contentId,
                            owner = element.forYouMusicPlaylistFields.owner,
                            tracksCount = element.forYouMusicPlaylistFields.tracksCount,
                            elementTitle = teaser.elementTitle,
                            title = element.forYouMusicPlaylistFields.title,
                            genres = emptyList(),
                            description = "",
                            thumbNailUrl = element.forYouMusicPlaylistFields.images
                                ?.getOrNull(2)
                                ?.url ?: "",
                            contentType = ContentType.MUSIC,
                        )

                    // Artists have no title field, so the name is set as title. Id and image
                    // handling are the same as for albums.
                    element.forYouMusicArtistFields != null ->
                        ForYouFeedEntry.MusicArtistHeroTeaser(
                            musicArtistId = MusicRrnParser(element.forYouMusicArtistFields.id).contentId,
                            elementTitle = teaser.elementTitle,
                            title = element.forYouMusicArtistFields.name,
                            genres = emptyList(),
                            description = "",
                            thumbNailUrl = element.forYouMusicArtistFields.images
                                ?.getOrNull(2)
                                ?.url ?: "",
                            contentType = ContentType.MUSIC,
                        )

                    // The publication name is stored as magazineName, and the issue title is read
                    // from the nested issue. A missing article image becomes an empty URL. The
                    // content type is UNKNOWN, as it is for magazine issues below.
                    element.forYouMagazineArticleFields != null ->
                        ForYouFeedEntry.MagazineArticle(
                            articleId = element.forYouMagazineArticleFields.id,
                            issueTitle = element.forYouMagazineArticleFields.issue.title,
                            publicationDate =
                                element.forYouMagazineArticleFields.publicationDate,
                            magazineName =
                                element.forYouMagazineArticleFields.publication,
                            title = element.forYouMagazineArticleFields.title,
                            readingTimeMinutes = element.forYouMagazineArticleFields.readingTimeInMinutes,
                            elementTitle = teaser.elementTitle,
                            genres = emptyList(),
                            description = "",
                            thumbNailUrl = element.forYouMagazineArticleFields.articleImage ?: "",
                            contentType = ContentType.UNKNOWN,
                        )

                    // The title joins publication and issue title with a space, so "Weekly" and
                    // 12 give "Weekly 12".
                    element.forYouMagazineIssueFields != null ->
                        ForYouFeedEntry.MagazineIssue(
                            issueId = element.forYouMagazineIssueFields.id,
                            publication = element.forYouMagazineIssueFields.publication,
                            publicationDate = element.forYouMagazineIssueFields.publicationDate,
                            title =
                                element.forYouMagazineIssueFields.publication +
                                    " " + element.forYouMagazineIssueFields.title,
                            elementTitle = teaser.elementTitle,
                            genres = emptyList(),
                            description = "",
                            thumbNailUrl = element.forYouMagazineIssueFields.issueImage,
                            contentType = ContentType.UNKNOWN,
                        )

                    else -> {
                        // Logs the element's string form so unmapped fragments can be seen, and
                        // mapping goes on with the next teaser.
                        logger.log(
                            message =
                                "for you feed entry for fragment $element ignored in " +
                                    "ForYouFeedMappers",
                        )
                        // Returning null from the when makes mapNotNull drop this teaser. Unknown
                        // kinds therefore shorten the list instead of failing it.
                        null
                    }
                }
            },
    )
