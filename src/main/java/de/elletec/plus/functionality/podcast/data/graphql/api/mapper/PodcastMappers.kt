/*
 * Turns GraphQL podcast query results into the app's own entities: teaser rows and widgets, hero
 * banners, recommendations, podcast details and episodes. Each public extension on a query's
 * `Data` is an entry point. It walks the nullable item lists, drops null entries and unwanted
 * fragment types, and hands each item to a private builder. The builders share the enum mappers at
 * the bottom of the file. An unknown media type drops only that item and logs a warning, while an
 * unknown episode type, an unknown tier or an unparsable release date throws out of the whole
 * call. The notification flag comes either from the podcast itself or from a podcast-id-to-flag
 * map built from the query's `getFavoritesV3` block before the items are mapped.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.mapper

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.EpisodeType
import de.elletec.plus.entities.common.MediaRecommendationMultiPurpose
import de.elletec.plus.entities.common.MediaRecommendationPodcast
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.core.banner.data.graphql.api.mapper.toHighlightBannerWidget
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoriteEpisodesForPodcastLibraryQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoritesForPodcastLibraryQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFirstFreePodcastEpisodeBySortOrderQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetHighlightWidgetsForPodcastsQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetMinimalPodcastDetailsQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastDetailsQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastEpisodeQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastEpisodesQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastRecommendationsForContentQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastRecommendationsForGenreQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastRecommendationsMultipurposeQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastsForCategoryQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetWidgetsForContinueListeningPodcastQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetWidgetsForPodcastsQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetWidgetsForSavedFavoritesPodcastQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode
import de.elletec.plus.functionality.podcast.entities.MinimalPodcastDetails
import de.elletec.plus.functionality.podcast.entities.MinimalPodcastDetailsImpl
import de.elletec.plus.functionality.podcast.entities.PodcastCategory
import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithPodcastTitle
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodeOrder
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodeSortDirection
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerContent
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerDefault
import de.elletec.plus.functionality.shared.teaser.entities.TeaserPodcastCategoryContent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetHighlightBanner
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisodeWithProgress
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.datetime.Instant
import kotlinx.datetime.toInstant

/**
 * Builds one `TeaserRow` per supported widget of the editorial view, keeping the server order.
 * Null items and items with none of the four handled fragments are filtered out first. Inside a
 * row, elements of other types and podcasts whose media type cannot be mapped are skipped. A row
 * can therefore end up with an empty `widgets` list but is still returned.
 */
fun GetWidgetsForPodcastsQuery.Data.toRows(logger: Logger): List<TeaserRow> {
    // Built once for all saved-favorite rows. It is null when the query returned no favorites
    // block, and every saved favorite then gets `getsNotified = false`.
    val podcastFavoritesMap = this.getFavoritesV3?.toWidgetFavoritesMap()

    // Only items of a known widget type are mapped to rows
    return this.editorialView.widgets.items
        .filter {
            it?.onTeaserWidget != null || it?.onSavedFavoriteWidget != null ||
                it?.onWidgetContinue != null || it?.onHighlightBannerWidgetV2 != null
        }
        .mapNotNull {
            // The branches are checked in order, so if an item carried more than one fragment, the
            // teaser widget wins over saved favorite, continue and highlight banner.
            when {
                // A plain teaser row keeps the default row type and never reads the favorites map,
                // so its podcasts are built with `getsNotified` false.
                it?.onTeaserWidget != null -> {
                    it.onTeaserWidget.let { widget ->
                        TeaserRow(
                            id = widget.id,
                            headline = widget.title,
                            widgets =
                            widget.elements
                                .mapNotNull { element -> element?.onPodcast }
                                .mapNotNull { podcast -> podcast.toPodcastWidget(logger) },
                        )
                    }
                }
                // Same podcast mapping as a teaser row, except that each podcast's `getsNotified`
                // is looked up by podcast id in `podcastFavoritesMap`.
                it?.onSavedFavoriteWidget != null -> {
                    it.onSavedFavoriteWidget.let { widget ->
                        TeaserRow(
                            id = widget.id,
                            type = TeaserRowType.SAVED_FAVORITE,
                            headline = widget.title,
                            widgets =
                            widget.elements
                                .mapNotNull { element -> element?.onPodcast }
                                .mapNotNull { podcast -> podcast.toSavedFavoritePodcastWidget(logger, podcastFavoritesMap) },
                        )
                    }
                }
                // Only elements of the episode-with-progress type are kept; each becomes an
                // episode widget paired with its listening progress.
                it?.onWidgetContinue != null -> {
                    it.onWidgetContinue.let { widget ->
                        TeaserRow(
                            id = widget.id,
                            type = TeaserRowType.CONTINUE_LISTENING,
                            headline = widget.title,
                            widgets =
                            widget.elements
                                .mapNotNull { element -> element?.onPodcastEpisodeWithProgress }
                                .mapNotNull { podcastEpisodeWithProgress -> podcastEpisodeWithProgress.toPodcastEpisodeWithProgressWidget(logger) },
                        )
                    }
                }
                // The highlight banner is one fragment, not a list, so the row always holds
                // exactly one widget, and row id and headline are taken from the mapped banner.
                it?.onHighlightBannerWidgetV2 != null -> {
                    // When `toHighlightBannerWidget` returns null, `let` is skipped, the branch
                    // yields null and `mapNotNull` drops the whole row.
                    it.onHighlightBannerWidgetV2.highlightBannerWidgetV2.toHighlightBannerWidget()?.let { highlightBanner ->
                        TeaserRow(
                            id = highlightBanner.id,
                            type = TeaserRowType.HIGHLIGHT_BANNER,
                            headline = highlightBanner.title,
                            widgets = listOf(TeaserWidgetHighlightBanner(id = highlightBanner.id, highlightBanner = highlightBanner)),
                        )
                    }
                }
                else -> {
                    throw IllegalArgumentException("Unknown widget type: $this")
                }
            }
        }
}

/**
 * Converts the entity sort direction into the schema enum used for query variables. The `when` has
 * no `else`, so adding a constant to the entity enum stops compilation until a branch is added
 * here.
 */
fun de.elletec.plus.functionality.podcast.entities.PodcastEpisodeSortDirection.mapSortDirection(): PodcastEpisodeSortDirection =
    when (this) {
        de.elletec.plus.functionality.podcast.entities.PodcastEpisodeSortDirection.ASC -> {
            PodcastEpisodeSortDirection.ASC
        }

        de.elletec.plus.functionality.podcast.entities.PodcastEpisodeSortDirection.DEFAULT -> {
            PodcastEpisodeSortDirection.DEFAULT
        }

        de.elletec.plus.functionality.podcast.entities.PodcastEpisodeSortDirection.DESC -> {
            PodcastEpisodeSortDirection.DESC
        }
    }

/**
 * Used for the podcast library list. The notification flag comes from the favorite entry itself,
 * and a null flag counts as false.
 */
private fun GetFavoritesForPodcastLibraryQuery.OnPodcast.toFavoritePodcastWidget(logger: Logger): TeaserWidgetPodcast? {
    // `?: return null` inside the argument list leaves the function before the constructor runs,
    // so a podcast with an unmappable media type yields null and is dropped by the caller's
    // `mapNotNull`. A missing image gives an empty thumbnail URL but a null alt text.
    return TeaserWidgetPodcast(
        id = this.id,
        title = this.title,
        description = this.description,
        thumbnailUrl = this.image?.custom?.url ?: "",
        thumbnailAltText = this.image?.custom?.altText,
        mediaType = this.type.mapMediaType(logger) ?: return null,
        mediaTier = this.mediaTier.mapMediaTier(),
        contentType = ContentType.PODCAST,
        publisher = this.publisher,
        hasFreeEpisodes = this.firstFreeEpisode != null,
        getsNotified = this.getsNotified ?: false,
    )
}

/**
 * Builder for plain editorial teaser rows. `getsNotified` is fixed to false because this path has
 * no favorites data.
 */
private fun GetWidgetsForPodcastsQuery.OnPodcast1.toPodcastWidget(logger: Logger): TeaserWidgetPodcast? {
    return TeaserWidgetPodcast(
        id = this.id,
        title = this.title,
        description = this.description,
        thumbnailUrl = this.image?.custom?.url ?: "",
        thumbnailAltText = this.image?.custom?.altText,
        mediaType = this.type.mapMediaType(logger) ?: return null,
        mediaTier = this.mediaTier.mapMediaTier(),
        contentType = ContentType.PODCAST,
        publisher = this.publisher,
        hasFreeEpisodes = this.firstFreeEpisode != null,
        getsNotified = false,
    )
}

/**
 * `notifications` may be null (no favorites block in the response). Both a null map and a podcast
 * id missing from it give `getsNotified = false`.
 */
private fun GetWidgetsForPodcastsQuery.OnPodcast.toSavedFavoritePodcastWidget(
    logger: Logger,
    notifications: Map<String, Boolean>?,
): TeaserWidgetPodcast? {
    return TeaserWidgetPodcast(
        id = this.id,
        title = this.title,
        description = this.description,
        thumbnailUrl = this.image?.custom?.url ?: "",
        thumbnailAltText = this.image?.custom?.altText,
        mediaType = this.type.mapMediaType(logger) ?: return null,
        mediaTier = this.mediaTier.mapMediaTier(),
        contentType = ContentType.PODCAST,
        publisher = this.publisher,
        hasFreeEpisodes = this.firstFreeEpisode != null,
        getsNotified = notifications?.get(this.id) ?: false,
    )
}

/**
 * Combines the episode fragment and its progress into one widget for the editorial
 * continue-listening row. Progress fields are copied one to one into `MediaProgress`. Unlike the
 * other builders, a missing alt text becomes an empty string here rather than null.
 */
private fun GetWidgetsForPodcastsQuery.OnPodcastEpisodeWithProgress.toPodcastEpisodeWithProgressWidget(logger: Logger): TeaserWidgetPodcastEpisodeWithProgress? {
    return TeaserWidgetPodcastEpisodeWithProgress(
        teaserWidgetPodcastEpisode =
        TeaserWidgetPodcastEpisode(
            id = this.podcastEpisode.id,
            mediaType = this.podcastEpisode.type.mapMediaType(logger) ?: return null,
            mediaTier = this.podcastEpisode.mediaTier.mapMediaTier(),
            contentType = ContentType.PODCAST_EPISODE,
            podcastId = this.podcastEpisode.podcast.id,
            description = this.podcastEpisode.description,
            title = this.podcastEpisode.title,
            thumbnailUrl = this.podcastEpisode.image?.custom?.url ?: "",
            thumbnailAltText = this.podcastEpisode.image?.custom?.altText ?: "",
            podcastTitle = this.podcastEpisode.podcast.title,
            duration = this.podcastEpisode.duration,
        ),
        mediaProgress =
        MediaProgress(
            id = this.progress.id,
            progressAbsolute = this.progress.progressAbsolute,
            progressRelative = this.progress.progressRelative,
            completed = this.progress.completed,
        ),
    )
}

/**
 * Same as the editorial saved-favorite builder, but the map is non-null because
 * `toSavedFavoritesMap` always returns a map, empty when the response has no elements.
 */
private fun GetWidgetsForSavedFavoritesPodcastQuery.OnPodcast.toSavedFavoritesPodcastWidget(
    logger: Logger,
    notifications: Map<String, Boolean>,
): TeaserWidgetPodcast? {
    return TeaserWidgetPodcast(
        id = this.id,
        title = this.title,
        description = this.description,
        thumbnailUrl = this.image?.custom?.url ?: "",
        thumbnailAltText = this.image?.custom?.altText,
        mediaType = this.type.mapMediaType(logger) ?: return null,
        mediaTier = this.mediaTier.mapMediaTier(),
        contentType = ContentType.PODCAST,
        publisher = this.publisher,
        getsNotified = notifications[this.id] ?: false,
        hasFreeEpisodes = this.firstFreeEpisode != null,
    )
}

/**
 * Builder for the standalone continue-listening query. Unlike the editorial continue row, the
 * description is always set to an empty string and a missing alt text stays null.
 */
private fun GetWidgetsForContinueListeningPodcastQuery.OnPodcastEpisodeWithProgress.toContinueListeningEpisodeWidget(logger: Logger): TeaserWidgetPodcastEpisodeWithProgress? {
    return TeaserWidgetPodcastEpisodeWithProgress(
        teaserWidgetPodcastEpisode =
        TeaserWidgetPodcastEpisode(
            podcastId = this.podcastEpisode.podcast.id,
            id = this.podcastEpisode.id,
            mediaType = this.podcastEpisode.type.mapMediaType(logger) ?: return null,
            mediaTier = this.podcastEpisode.mediaTier.mapMediaTier(),
            contentType = ContentType.PODCAST_EPISODE,
            description = "",
            title = this.podcastEpisode.title,
            thumbnailUrl = this.podcastEpisode.image?.custom?.url ?: "",
            thumbnailAltText = this.podcastEpisode.image?.custom?.altText,
            duration = this.podcastEpisode.duration,
            podcastTitle = this.podcastEpisode.podcast.title,
        ),
        mediaProgress =
        MediaProgress(
            id = this.progress.id,
            progressAbsolute = this.progress.progressAbsolute,
            progressRelative = this.progress.progressRelative,
            completed = this.progress.completed,
        ),
    )
}

/**
 * Returns null when the favorites block has no element list, which is different from an empty
 * list. Null entries and favorites that are not episodes are skipped. An episode with a malformed
 * release date throws out of the whole call.
 */
fun GetFavoriteEpisodesForPodcastLibraryQuery.Data.toFavoriteEpisodes(): List<PodcastEpisodeWithPodcastTitle>? {
    return getFavoritesV3.elements?.mapNotNull {
        it?.onPodcastEpisode?.toPodcastEpisodeWithTitle()
    }
}

/**
 * Returns null when the favorites block has no element list. Null entries, non-podcast favorites
 * and podcasts with an unmappable media type are skipped.
 */
fun GetFavoritesForPodcastLibraryQuery.Data.toFavoritePodcasts(logger: Logger): List<TeaserWidgetPodcast>? {
    return getFavoritesV3.elements?.mapNotNull {
        it?.onPodcast?.toFavoritePodcastWidget(logger)
    }
}

/**
 * Null entries, non-episode elements and episodes with an unmappable media type are skipped, so
 * the result can be empty but never null.
 */
fun GetWidgetsForContinueListeningPodcastQuery.Data.toContinueListeningWidgets(logger: Logger): List<TeaserWidgetPodcastEpisodeWithProgress> {
    return widgetElementsContinue.mapNotNull {
        it?.onPodcastEpisodeWithProgress?.toContinueListeningEpisodeWidget(logger)
    }
}

fun GetWidgetsForSavedFavoritesPodcastQuery.Data.toSavedFavoriteWidgets(logger: Logger): List<TeaserWidgetPodcast> {
    // Built before the widgets so each podcast can look up its notification flag by id. If an id
    // occurs twice, `associate` keeps the last entry.
    val savedFavoritesMap = getFavoritesV3.toSavedFavoritesMap()
    return savedFavoriteWidgets.mapNotNull {
        it?.onPodcast?.toSavedFavoritesPodcastWidget(logger, savedFavoritesMap)
    }
}

/**
 * Progress starts at 0.0 and downloadedDate is null. String.toInstant throws if releaseDate is not
 * an ISO-8601 instant with an offset or Z.
 */
private fun GetFavoriteEpisodesForPodcastLibraryQuery.OnPodcastEpisode.toPodcastEpisodeWithTitle(): PodcastEpisodeWithPodcastTitle {
    // The episode's parent id and the separate `podcastDetailsTitle` both come from the nested
    // podcast, so one episode entity carries the show's title without a second query.
    return PodcastEpisodeWithPodcastTitle(
        podcastEpisode =
        PodcastEpisode(
            description = description,
            durationInSeconds = duration,
            id = id,
            number = episodeNumber,
            url = url,
            releaseDate = releaseDate.toInstant(),
            downloadedDate = null,
            title = title,
            coverImageUrl = image?.custom?.url ?: "",
            coverImageAltText = image?.custom?.altText,
            percentageListened = 0.0,
            contentType = ContentType.PODCAST_EPISODE,
            mediaTier = mediaTier.mapMediaTier(),
            canonicalUrl = canonicalUrl,
            episodeType = episodeType.mapEpisodeType(),
            nextEpisodeId = nextEpisode?.id,
            parentId = podcast.id,
        ),
        podcastDetailsTitle = podcast.title,
    )
}

/**
 * Flattens the podcasts of every highlight widget, in order, into one list of hero banner items.
 * Podcasts with an unmappable media type are skipped through `return@mapNotNull null`.
 */
fun GetHighlightWidgetsForPodcastsQuery.Data.toHeroBannerContent(logger: Logger): HeroBannerContent {
    // The content id is taken only from the very first item. If that item is null or not a
    // highlight widget, or the list is empty, the id becomes an empty string even when later items
    // are highlight widgets.
    return HeroBannerContent(
        id = this.editorialView.widgets.items.firstOrNull()?.onHighlightWidget?.id ?: "",
        items =
        editorialView.widgets.items.mapNotNull { it?.onHighlightWidget }.flatMap { highlightWidget ->
            highlightWidget.elements.mapNotNull { it?.onPodcast }.mapNotNull { podcast ->
                HeroBannerDefault(
                    id = podcast.id,
                    type = podcast.type.mapMediaType(logger) ?: return@mapNotNull null,
                    title = podcast.title,
                    description = podcast.description,
                    publisher = podcast.publisher,
                    plainPortraitUrl = podcast.image?.custom?.url ?: "",
                    plainHeroUrl = podcast.image?.custom?.url ?: "",
                    artworkSquareUrl = podcast.image?.custom?.url ?: "",
                    subTitle = null,
                    link = null,
                    primaryButton = null,
                    contentType = ContentType.PODCAST,
                    tier = podcast.mediaTier.mapMediaTier(),
                )
            }
        },
    )
}

/**
 * This and the two functions below build the same kind of map for different generated types.
 * Non-podcast and null elements are skipped, a null `getsNotified` becomes false, a missing
 * element list gives an empty map, and a duplicate id keeps its last value. For example, elements
 * [A(true), episode, A(null)] give {A=false}.
 */
private fun GetMinimalPodcastDetailsQuery.GetFavoritesV3.toMinimalFavoritesMap(): Map<String, Boolean> {
    return this.elements?.mapNotNull { it?.onPodcast }?.associate { it.id to (it.getsNotified ?: false) } ?: emptyMap()
}

private fun GetWidgetsForPodcastsQuery.GetFavoritesV3.toWidgetFavoritesMap(): Map<String, Boolean> {
    return this.elements?.mapNotNull { it?.onPodcast }?.associate { it.id to (it.getsNotified ?: false) } ?: emptyMap()
}

fun GetWidgetsForSavedFavoritesPodcastQuery.GetFavoritesV3.toSavedFavoritesMap(): Map<String, Boolean> {
    return this.elements?.mapNotNull { it?.onPodcast }?.associate { it.id to (it.getsNotified ?: false) } ?: emptyMap()
}

/**
 * Maps mixed recommendations for movies and formats. Items that are neither are dropped by
 * `mapNotNull`, and every result shares the response's `rowId`.
 */
fun GetPodcastRecommendationsMultipurposeQuery.Data.toMultiPurposeRecommendations(artworkLandscapeNeeded: Boolean): List<MediaRecommendationMultiPurpose> {
    // `onMovie` is checked first, so an item carrying both fragments is treated as a movie.
    return this.podcastRecommendations.items.mapNotNull { it?.onMovie ?: it?.onFormat }.map {
        when (it) {
            is GetPodcastRecommendationsMultipurposeQuery.OnMovie -> {
                // No fallback between orientations: with `artworkLandscapeNeeded` true and only
                // portrait artwork present, `artwork` is null, and both `imageUri` and
                // `imageAltText` end up null.
                val artwork = it.watchImages.artworkImages.run {
                    if (artworkLandscapeNeeded) artworkLandscape?.artworkImage else artworkPortrait?.artworkImage
                }
                MediaRecommendationMultiPurpose(
                    rowId = this.podcastRecommendations.rowId,
                    id = it.id,
                    title = it.title,
                    imageUri = artwork?.absoluteUri,
                    imageAltText = artwork?.altText,
                    mediaType = MediaType.MOVIE,
                    mediaTier = it.tier.mapTier(),
                    contentType = ContentType.MOVIE,
                )
            }

            is GetPodcastRecommendationsMultipurposeQuery.OnFormat -> {
                // Formats map to `MediaType.SERIES` with `ContentType.WATCH_FORMAT`, and their
                // tier goes through `mapTier`. Choosing the artwork works the same way as for
                // movies.
                val artwork = it.watchImages.artworkImages.run {
                    if (artworkLandscapeNeeded) artworkLandscape?.artworkImage else artworkPortrait?.artworkImage
                }
                MediaRecommendationMultiPurpose(
                    rowId = this.podcastRecommendations.rowId,
                    id = it.id,
                    title = it.title,
                    imageUri = artwork?.absoluteUri,
                    imageAltText = artwork?.altText,
                    mediaType = MediaType.SERIES,
                    mediaTier = it.tier.mapTier(),
                    contentType = ContentType.WATCH_FORMAT,
                )
            }

            else -> {
                throw IllegalArgumentException("Unknown media type: $this")
            }
        }
    }
}

/**
 * Non-podcast and null recommendations are skipped. Unlike the teaser widgets, a missing image
 * leaves `imageUri` null instead of an empty string, and no media type is mapped, so no item is
 * dropped for an unknown type.
 */
fun GetPodcastRecommendationsForGenreQuery.Data.toGenreRecommendations(): List<MediaRecommendationPodcast> {
    return this.podcastRecommendations.items.mapNotNull { mediaRecommendationRecommendationItem ->
        val podcastItem = mediaRecommendationRecommendationItem?.onPodcast ?: return@mapNotNull null
        MediaRecommendationPodcast(
            rowId = this.podcastRecommendations.rowId,
            id = podcastItem.id,
            title = podcastItem.title,
            description = podcastItem.description,
            imageUri = podcastItem.image?.custom?.url,
            imageAltText = podcastItem.image?.custom?.altText,
            mediaTier = podcastItem.mediaTier.mapMediaTier(),
            hasFreeEpisodes = podcastItem.firstFreeEpisode != null,
            publisher = podcastItem.publisher,
        )
    }
}

/**
 * Same mapping as the genre recommendations, built from the content-based query type.
 */
fun GetPodcastRecommendationsForContentQuery.Data.toContentRecommendations(): List<MediaRecommendationPodcast> {
    return this.podcastRecommendations.items.mapNotNull { mediaRecommendationRecommendationItem ->
        val podcastRecommendation = mediaRecommendationRecommendationItem?.onPodcast ?: return@mapNotNull null
        MediaRecommendationPodcast(
            rowId = this.podcastRecommendations.rowId,
            id = podcastRecommendation.id,
            title = podcastRecommendation.title,
            description = podcastRecommendation.description,
            imageUri = podcastRecommendation.image?.custom?.url,
            imageAltText = podcastRecommendation.image?.custom?.altText,
            mediaTier = podcastRecommendation.mediaTier.mapMediaTier(),
            hasFreeEpisodes = podcastRecommendation.firstFreeEpisode != null,
            publisher = podcastRecommendation.publisher,
        )
    }
}

/**
 * Favorites are looked up rather than read from the podcast. `getsNotified` is true only when this
 * podcast's id is in the favorites block with a true flag; a missing block or a missing id gives
 * false.
 */
fun GetMinimalPodcastDetailsQuery.Data.toMinimalPodcastDetails(): MinimalPodcastDetails {
    val savedFavoritesMap = this.getFavoritesV3?.toMinimalFavoritesMap()

    return MinimalPodcastDetailsImpl(
        id = this.podcast.id,
        title = this.podcast.title,
        publisher = this.podcast.publisher,
        canonicalUrl = this.podcast.canonicalUrl,
        getsNotified = savedFavoritesMap?.get(this.podcast.id) ?: false,
        mediaTier = this.podcast.mediaTier.mapMediaTier(),
    )
}

/**
 * Podcasts with an unmappable media type are skipped. `hasFreeEpisodes` and `getsNotified` are
 * always false here because this query's fragment is not read for them.
 */
fun GetPodcastsForCategoryQuery.Data.toTeaserPodcastCategoryContent(logger: Logger): TeaserPodcastCategoryContent {
    return TeaserPodcastCategoryContent(
        id = podcastCategory.podcastCategoryFragment.id,
        podcasts =
        podcastCategory.podcasts.items.filterNotNull().mapNotNull {
            TeaserWidgetPodcast(
                id = it.podcastFragment.id,
                title = it.podcastFragment.title,
                description = it.podcastFragment.description,
                thumbnailUrl = it.podcastFragment.image?.custom?.url ?: "",
                thumbnailAltText = it.podcastFragment.image?.custom?.altText,
                mediaType = it.podcastFragment.type.mapMediaType(logger) ?: return@mapNotNull null,
                mediaTier = it.podcastFragment.mediaTier.mapMediaTier(),
                contentType = ContentType.PODCAST,
                publisher = it.podcastFragment.publisher,
                hasFreeEpisodes = false,
                getsNotified = false,
            )
        },
    )
}

/**
 * Returns null when the podcast's media type cannot be mapped. Named arguments are evaluated in
 * the order written, so categories and both episode lists are mapped first. A bad release date or
 * episode type there throws before that null check is reached.
 */
fun GetPodcastDetailsQuery.Data.toPodcastDetails(logger: Logger): PodcastDetails? {
    val podcast = this.podcast
    return PodcastDetails(
        categories = this.podcast.categories.items.filterNotNull().map { it.toPodcastCategory() },
        category = "",
        description = podcast.description,
        episodes =
        podcast.episodes.items.filterNotNull().map { item ->
            item.episode.toPodcastEpisodeFromFragment(
                mediaTier = podcast.mediaTier,
                canonicalUrl = podcast.canonicalUrl,
                podcastId = this.podcast.id,
            )
        },
        exclusiveEpisodes =
        podcast.exclusiveEpisodes.exclusiveEpisodes.items.filterNotNull().map { item ->
            item.episode.toPodcastEpisodeFromFragment(
                mediaTier = podcast.mediaTier,
                canonicalUrl = podcast.canonicalUrl,
                podcastId = this.podcast.id,
            )
        },
        pageInfoHasNextPage = podcast.episodes.pageInfo.hasNextPage,
        pageInfoTotalCount = podcast.episodes.pageInfo.totalCount,
        id = podcast.id,
        numberOfEpisodes = podcast.numberOfEpisodes,
        publisher = podcast.publisher ?: "",
        releaseDate = "",
        coverImageUrl = podcast.image?.custom?.url,
        coverImageAltText = podcast.image?.custom?.altText,
        title = podcast.title,
        mediaType = podcast.type.mapMediaType(logger) ?: return null,
        contentType = ContentType.PODCAST,
        mediaTier = podcast.mediaTier.mapMediaTier(),
        defaultSortOrderNewToOld = podcast.episodeOrder.isDescendingOrder(),
        canonicalUrl = podcast.canonicalUrl,
        hasFreeEpisodes = podcast.firstFreeEpisode != null,
        getsNotified = podcast.getsNotified ?: false,
    )
}

/**
 * Copies a category list item field by field into the entity.
 */
private fun GetPodcastDetailsQuery.Item.toPodcastCategory(): PodcastCategory {
    return PodcastCategory(
        id = id,
        orderWeight = orderWeight,
        canonicalPath = canonicalPath,
        canonicalUrl = canonicalUrl,
        title = title,
    )
}

fun GetFirstFreePodcastEpisodeBySortOrderQuery.Data.toFirstFreePodcastEpisode(): PodcastEpisode? {
    // Null when the podcast has no free episode for the requested order. Otherwise the episode is
    // mapped with no listening progress and no download date.
    val episode = podcast.firstFreeEpisode ?: return null
    return PodcastEpisode(
        description = episode.description,
        durationInSeconds = episode.duration,
        id = episode.id,
        number = episode.episodeNumber,
        url = episode.url,
        releaseDate = episode.releaseDate.toInstant(),
        downloadedDate = null,
        title = episode.title,
        coverImageUrl = episode.image?.custom?.url ?: "",
        coverImageAltText = episode.image?.custom?.altText,
        contentSource = episode.contentSource,
        percentageListened = 0.0,
        contentType = ContentType.PODCAST_EPISODE,
        mediaTier = episode.mediaTier.mapMediaTier(),
        canonicalUrl = episode.canonicalUrl,
        episodeType = episode.episodeType.mapEpisodeType(),
        nextEpisodeId = episode.nextEpisode?.id,
        parentId = episode.podcast.id,
    )
}

/**
 * Maps the single-episode query. A release date that is not an ISO-8601 instant, or an unknown
 * episode type, throws instead of returning null.
 */
fun GetPodcastEpisodeQuery.Data.toPodcastEpisode(): PodcastEpisode {
    return PodcastEpisode(
        description = this.podcastEpisode.description,
        durationInSeconds = this.podcastEpisode.duration,
        id = this.podcastEpisode.id,
        number = this.podcastEpisode.episodeNumber,
        url = this.podcastEpisode.url,
        releaseDate = this.podcastEpisode.releaseDate.toInstant(),
        downloadedDate = null,
        title = this.podcastEpisode.title,
        coverImageUrl = this.podcastEpisode.image?.custom?.url ?: "",
        coverImageAltText = this.podcastEpisode.image?.custom?.altText,
        contentSource = this.podcastEpisode.contentSource,
        percentageListened = 0.0,
        contentType = ContentType.PODCAST_EPISODE,
        mediaTier = this.podcastEpisode.mediaTier.mapMediaTier(),
        canonicalUrl = this.podcastEpisode.canonicalUrl,
        episodeType = this.podcastEpisode.episodeType.mapEpisodeType(),
        nextEpisodeId = this.podcastEpisode.nextEpisode?.id,
        parentId = this.podcastEpisode.podcast.id,
    )
}

/**
 * Episode page items are mapped without `contentSource`, which keeps the constructor's default.
 * Progress starts at 0.0.
 */
private fun GetPodcastEpisodesQuery.Item.toPodcastEpisodeFromListItem(): PodcastEpisode {
    return PodcastEpisode(
        description = description,
        durationInSeconds = duration,
        id = id,
        number = episodeNumber,
        url = url,
        releaseDate = releaseDate.toInstant(),
        downloadedDate = null,
        title = title,
        coverImageUrl = image?.custom?.url ?: "",
        coverImageAltText = image?.custom?.altText,
        percentageListened = 0.0,
        contentType = ContentType.PODCAST_EPISODE,
        mediaTier = mediaTier.mapMediaTier(),
        canonicalUrl = canonicalUrl,
        episodeType = episodeType.mapEpisodeType(),
        nextEpisodeId = nextEpisode?.id,
        parentId = podcast.id,
    )
}

/**
 * Shared by the regular and exclusive episode lists of the details query. The caller supplies
 * tier, canonical URL and parent id from the podcast. `percentageListened` and `contentSource` are
 * left to the constructor's defaults.
 */
private fun Episode.toPodcastEpisodeFromFragment(
    mediaTier: de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier,
    canonicalUrl: String,
    podcastId: String,
): PodcastEpisode {
    return PodcastEpisode(
        description = this.description,
        durationInSeconds = this.duration,
        id = this.id,
        number = this.episodeNumber,
        releaseDate = Instant.parse(this.releaseDate),
        title = this.title,
        url = this.url,
        downloadedDate = null,
        coverImageUrl = this.image?.custom?.url ?: "",
        coverImageAltText = this.image?.custom?.altText,
        contentType = ContentType.PODCAST_EPISODE,
        mediaTier = mediaTier.mapMediaTier(),
        episodeType = this.episodeType.mapEpisodeType(),
        nextEpisodeId = this.nextEpisode?.id,
        parentId = podcastId,
        canonicalUrl = canonicalUrl,
    )
}

/**
 * Null list entries are dropped. Any other failure, such as a bad date or an unknown episode type,
 * throws for the whole page.
 */
fun GetPodcastEpisodesQuery.Data.toPodcastEpisodes(): List<PodcastEpisode> {
    return this.podcast.episodes.items.filterNotNull().map { item ->
        item.toPodcastEpisodeFromListItem()
    }
}

/**
 * Only `DESCENDING` counts as new-to-old; every other order value, including an unknown one, gives
 * false.
 */
private fun PodcastEpisodeOrder.isDescendingOrder(): Boolean {
    return this == PodcastEpisodeOrder.DESCENDING
}

/**
 * Unlike the tier and episode type mappers below, this one never throws. Callers treat a null
 * result as "skip this item".
 */
@Suppress("MagicNumber", "CyclomaticComplexMethod")
fun de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType.mapMediaType(
    logger: Logger,
): MediaType? = when (this) {
    de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType.PODCAST ->
        MediaType.PODCAST
    de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType.MOVIE ->
        MediaType.MOVIE
    de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType.SERIES ->
        MediaType.SERIES
    de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType.SERIES_EPISODE ->
        MediaType.SERIES_EPISODE
    de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType.PODCAST_EPISODE ->
        MediaType.PODCAST_EPISODE
    else -> {
        // Unrecognised values are logged as a warning and become null, so callers drop the single
        // item instead of failing the whole response.
        logger.w("ResponseMappers::mapToMediaTypeOrNull", "Unknown Media type: $this")
        null
    }
}

/**
 * Any value other than the three listed throws `IllegalArgumentException`, which fails the whole
 * mapping of the episode and of any list it is in.
 */
fun de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType.mapEpisodeType(): EpisodeType {
    return when (this) {
        de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType.BONUS -> EpisodeType.BONUS
        de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType.FULL -> EpisodeType.FULL
        de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType.TRAILER -> EpisodeType.TRAILER
        else -> throw IllegalArgumentException("Unknown EpisodeType: $this")
    }
}

/**
 * Used only for the movie and format recommendations.
 */
fun Tier.mapTier(): MediaTier {
    return when (this) {
        Tier.FREE -> MediaTier.FREE
        Tier.PREMIUM -> MediaTier.PREMIUM
        // `UNKNOWN__` is mapped to `NOT_AVAILABLE` instead of throwing, so only values outside the
        // listed constants reach the throwing `else`.
        Tier.UNKNOWN__ -> MediaTier.NOT_AVAILABLE
        else -> throw IllegalArgumentException("Unknown tier: $this")
    }
}

/**
 * Has no branch for an unknown value, so any value other than `FREE`, `NOT_AVAILABLE` or `PREMIUM`
 * throws. Unlike `mapTier`, no value is turned into `NOT_AVAILABLE` silently.
 */
fun de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier.mapMediaTier(): MediaTier {
    return when (this) {
        de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier.FREE -> MediaTier.FREE
        de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier.NOT_AVAILABLE -> MediaTier.NOT_AVAILABLE
        de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier.PREMIUM -> MediaTier.PREMIUM
        else -> throw IllegalArgumentException("Unknown Media tier: $this")
    }
}
