/*
 * Turns GraphQL results for the videos page, hero banner, favorites and continue-watching queries
 * into the teaser row, widget and hero banner entities used by the watch screens.
 * toWatchDiscoveryPage combines three independent passes over the same data: getHighlightTitle,
 * toHighlightBanners and toTeaserRowInfo. toTeaserRowInfo filters the page items, and
 * toTeaserRowFromItem sends each item to one private row builder per widget kind. Those builders
 * reuse the public fragment mappers such as toTeaserWidgetMovie and toTeaserWidgetFormatEpisode.
 * The functions hold no state, so they can run in any order. Unknown fragment classes usually
 * throw IllegalArgumentException, while absent optional fields fall back to empty strings, zero or
 * UNKNOWN.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.SeasonType
import de.elletec.plus.entities.liveevents.LiveEventImage
import de.elletec.plus.entities.liveevents.LiveEventTeaserImages
import de.elletec.plus.entities.videodetails.Category
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.core.banner.data.graphql.api.mapper.toHighlightBannerWidget
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toMediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType as GraphqlSeasonType
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerExternal
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerFormat
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveTvStation
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerMovie
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatch
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisodeWithProgress
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetHighlightBanner
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovieWithProgress
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetTopicWorld
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchExternal
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventPermission
import de.elletec.plus.functionality.watch.liveevent.entities.mediaTierOf
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFavoritesWatchQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForContinueWatchingQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForHeroBannerQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForVideosQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2

// A highlight banner widget that cannot be mapped yields null instead of throwing.
fun GetWidgetsForVideosQuery.Item.toTeaserRowFromItem(): TeaserRow? {
    // The first non-null fragment decides which builder runs. Every builder before the last one
    // returns a non-null row, so the chain stops there. The exception is reached only when all
    // eight fragments are null. toTeaserRowInfo already drops items without any of these eight
    // fragments, so that call path never throws here.
    return onTeaserWidget?.toTeaserWidgetRow()
        ?: onBrandNewSeasonEpisodesWidget?.toBrandNewSeasonEpisodesRow()
        ?: onWidgetContinue?.toContinueWatchingRow()
        ?: onSavedFavoriteWidget?.toSavedFavoriteRow()
        ?: onLiveTVStationsWidget?.toLiveTvStationsRow()
        ?: onLiveEventWidget?.toLiveEventRow()
        ?: onTopicWorldTeaserWidget?.toTopicWorldsRow()
        ?: (onHighlightBannerWidgetV2 ?: throw IllegalArgumentException("Unknown widget type: $this"))
            .toHighlightBannerRow()
}

/**
 * Builds the row typed BRAND_NEW_SEASON_EPISODES, which holds only episode teasers.
 */
private fun GetWidgetsForVideosQuery.OnBrandNewSeasonEpisodesWidget.toBrandNewSeasonEpisodesRow(): TeaserRow {
    val type = TeaserRowType.BRAND_NEW_SEASON_EPISODES
    // An element without an episode fragment, or without its teaserFormatEpisode, is skipped
    // rather than failing, so the row can be shorter than elements or empty.
    val widgets = elements.mapNotNull { it.onEpisode?.teaserFormatEpisode?.toTeaserWidgetFormatEpisode() }
    return TeaserRow(
        headline = title,
        widgets = widgets,
        type = type,
        id = id,
    )
}

/**
 * Builds a generic teaser row of mixed movies, formats, external teasers and episodes.
 */
private fun GetWidgetsForVideosQuery.OnTeaserWidget.toTeaserWidgetRow(): TeaserRow {
    // Takes Any because the elvis chain below yields several unrelated fragment classes. A class
    // outside the four listed throws, which aborts the whole row and with it toTeaserRowInfo.
    fun Any.toTeaserWidget() = when (this) {
        is GetWidgetsForVideosQuery.OnMovie1 -> teaserMovie.toTeaserWidgetMovie()
        is GetWidgetsForVideosQuery.OnFormat1 -> teaserFormat.toTeaserWidgetFormat()
        is GetWidgetsForVideosQuery.OnExternalTeaser1 -> teaserExternal.toTeaserWidgetWatchExternal()
        is GetWidgetsForVideosQuery.OnEpisode -> teaserFormatEpisode.toTeaserWidgetFormatEpisode()
        else -> throw IllegalArgumentException("Unknown Media type: $this")
    }

    // For each element, the first non-null fragment in this order is kept (movie, format, external
    // teaser, episode). An element with none of them is dropped silently.
    val elements = elements.mapNotNull {
        it.onMovie
            ?: it.onFormat
            ?: it.onExternalTeaser
            ?: it.onEpisode
    }
    val widgets = elements.map { it.toTeaserWidget() }

    // No type is passed, so this row gets TeaserRow's default type, unlike every other row built
    // in this file.
    return TeaserRow(
        headline = title,
        widgets = widgets,
        id = id,
    )
}

/**
 * Builds the CONTINUE_WATCHING row, pairing each movie or episode teaser with its playback
 * progress.
 */
private fun GetWidgetsForVideosQuery.OnWidgetContinue.toContinueWatchingRow(): TeaserRow {
    // Copies absolute, relative and completed progress but passes no progress id, so
    // MediaProgress.id takes its default here. The episode variant below and both
    // continue-watching query mappers do pass the id.
    fun GetWidgetsForVideosQuery.OnMovieWithProgress.toMovieWithProgressWidget() =
        TeaserWidgetMovieWithProgress(
            teaserWidgetMovie = movie.teaserMovie.toTeaserWidgetMovie(),
            mediaProgress = MediaProgress(
                progressAbsolute = progress.progressAbsolute,
                progressRelative = progress.progressRelative,
                completed = progress.completed,
            ),
        )

    // The episode teaser comes from the continue-specific fragment, so its images are those of the
    // parent format, as built by toContinueFormatEpisodeWidget.
    fun GetWidgetsForVideosQuery.OnSeriesEpisodeWithProgress.toEpisodeWithProgressWidget() =
        TeaserWidgetFormatEpisodeWithProgress(
            teaserWidgetFormatEpisode = this.seriesEpisode.teaserContinueFormatEpisode.toContinueFormatEpisodeWidget(),
            mediaProgress = MediaProgress(
                id = progress.id,
                progressAbsolute = progress.progressAbsolute,
                progressRelative = progress.progressRelative,
                completed = progress.completed,
            ),
        )

    // A class other than the two progress fragments throws, and the message includes the whole
    // widget rather than the element.
    fun Any.toTeaserWidgetMedia() = when (this) {
        is GetWidgetsForVideosQuery.OnMovieWithProgress -> toMovieWithProgressWidget()
        is GetWidgetsForVideosQuery.OnSeriesEpisodeWithProgress -> toEpisodeWithProgressWidget()
        else -> throw IllegalArgumentException("Unknown ContinueTeaserWidget: ${this@toContinueWatchingRow}")
    }

    // Movie progress wins over episode progress on the same element. Elements carrying neither are
    // dropped before mapping.
    val widgets = elements
        .mapNotNull { it.onMovieWithProgress ?: it.onSeriesEpisodeWithProgress }
        .map { it.toTeaserWidgetMedia() }
    return TeaserRow(
        headline = title,
        widgets = widgets,
        type = TeaserRowType.CONTINUE_WATCHING,
        id = id,
    )
}

/**
 * Keeps only movie elements; format or other elements are silently dropped. No id is passed, so
 * the row uses TeaserRow's default id.
 */
private fun GetWidgetsForVideosQuery.OnSavedFavoriteWidget.toSavedFavoriteRow(): TeaserRow =
    TeaserRow(
        headline = title,
        widgets = elements.mapNotNull { it.onMovie }.map { it.teaserMovie.toTeaserWidgetMovie() },
        type = TeaserRowType.SAVED_FAVORITE,
    )

private fun GetWidgetsForVideosQuery.OnLiveTVStationsWidget.toLiveTvStationsRow(): TeaserRow {
    // Maps one station to a live TV widget, taking the current and next programme from the EPG
    // list.
    fun GetWidgetsForVideosQuery.Station.toLiveTvWidget(): TeaserWidgetLiveTv {
        // epgsFromNow is read as ordered: index 0 is the programme on now and index 1 is the next
        // one. An empty list leaves every programme field null, and a single entry leaves only
        // nextProgramTitle null.
        val epgNow = onLiveTvStation.epgsFromNow.firstOrNull()
        val epgNext = onLiveTvStation.epgsFromNow.getOrNull(1)
        // A premium station gives PREMIUM, and any other gives FREE.
        val tier = if (onLiveTvStation.isPremium) MediaTier.PREMIUM else MediaTier.FREE
        // Only ChannelType.FAST yields a FastChannel. Every other value, including any future or
        // unknown enum value, falls to the plain Station widget, which carries the same fields.
        return when (onLiveTvStation.channelType) {
            ChannelType.FAST -> TeaserWidgetLiveTv.FastChannel(
                id = onLiveTvStation.id,
                mediaType = MediaType.LIVE_STREAM,
                tier = tier,
                contentType = ContentType.STATION,
                stationName = onLiveTvStation.name,
                currentProgramImageUrl = epgNow?.imageUrl,
                currentProgramTitle = epgNow?.title,
                currentProgramStart = epgNow?.startPublished,
                currentProgramEnd = epgNow?.endPublished,
                nextProgramTitle = epgNext?.title,
            )
            else -> TeaserWidgetLiveTv.Station(
                id = onLiveTvStation.id,
                mediaType = MediaType.LIVE_STREAM,
                tier = tier,
                contentType = ContentType.STATION,
                stationName = onLiveTvStation.name,
                currentProgramImageUrl = epgNow?.imageUrl,
                currentProgramTitle = epgNow?.title,
                currentProgramStart = epgNow?.startPublished,
                currentProgramEnd = epgNow?.endPublished,
                nextProgramTitle = epgNext?.title,
            )
        }
    }

    // Every station is mapped with no filtering, so the widget count equals the station count.
    val widgets = stations.map { it.toLiveTvWidget() }
    return TeaserRow(
        headline = title,
        widgets = widgets,
        type = TeaserRowType.LIVE_TV_STATIONS_V2,
        id = id,
    )
}

/**
 * Builds the LIVE_EVENTS row from live events and external teasers.
 */
private fun GetWidgetsForVideosQuery.OnLiveEventWidget.toLiveEventRow(): TeaserRow {
    // Anything other than the two fragment classes throws, with the whole widget in the message.
    fun Any.toMedia() = when (this) {
        is GetWidgetsForVideosQuery.OnLiveEvent1 -> this.toTeaserWidgetLiveEvent()
        is GetWidgetsForVideosQuery.OnExternalTeaser2 -> this.toExternalTeaserWidget()
        else -> throw IllegalArgumentException("Unknown TeaserLiveEventWidget: ${this@toLiveEventRow}")
    }

    // A live event fragment wins over an external teaser on the same element. Elements with
    // neither are dropped.
    val elements = this.elements.mapNotNull {
        it.onLiveEvent
            ?: it.onExternalTeaser
    }
    val widgets = elements.map { it.toMedia() }
    return TeaserRow(
        headline = title,
        widgets = widgets,
        type = TeaserRowType.LIVE_EVENTS,
        id = id,
    )
}

/**
 * Builds the TOPIC_WORLDS row.
 */
private fun GetWidgetsForVideosQuery.OnTopicWorldTeaserWidget.toTopicWorldsRow(): TeaserRow {
    // Unlike the other rows there is no filtering step: each element is read directly as a topic
    // world.
    val widgets: List<TeaserWidgetTopicWorld> = elements
        .map { it.onTopicWorldV2.teaserTopicWorldV2.toTopicWorldWidget() }
    return TeaserRow(
        headline = title,
        widgets = widgets,
        type = TeaserRowType.TOPIC_WORLDS,
        id = id,
    )
}

/**
 * Wraps a single highlight banner in a one-widget HIGHLIGHT_BANNER row.
 */
private fun GetWidgetsForVideosQuery.OnHighlightBannerWidgetV2.toHighlightBannerRow(): TeaserRow? {
    // When the banner mapper yields null, the whole row is null, and toTeaserRowInfo later drops
    // it with mapNotNull.
    val banner = highlightBannerWidgetV2.toHighlightBannerWidget() ?: return null
    // The row's headline and id come from the mapped banner, not from the widget item, so the row
    // id equals the single widget's id.
    return TeaserRow(
        headline = banner.title,
        widgets = listOf(TeaserWidgetHighlightBanner(id = banner.id, highlightBanner = banner)),
        type = TeaserRowType.HIGHLIGHT_BANNER,
        id = banner.id,
    )
}

/**
 * A missing portrait or landscape image yields an empty URI rather than a null image.
 */
private fun GetWidgetsForVideosQuery.Images.toLiveEventTeaserImages(): LiveEventTeaserImages {
    return LiveEventTeaserImages(
        artworkPortrait = LiveEventImage(this.artworkPortrait?.url.orEmpty()),
        artworkLandscape = LiveEventImage(this.artworkLandscape?.url.orEmpty()),
    )
}

/**
 * Maps a [GetWidgetsForVideosQuery.OnLiveEvent1] into a [TeaserWidgetLiveEvent].
 */
fun GetWidgetsForVideosQuery.OnLiveEvent1.toTeaserWidgetLiveEvent(): TeaserWidgetLiveEvent {
    // Each timestamp is turned into its string form and then parsed with toLocalZonedDateTime. The
    // tier is derived from requiredPermission through mediaTierOf rather than read from a tier
    // field.
    return TeaserWidgetLiveEvent(
        id = id,
        contentId = contentId,
        availableUntil = toLocalZonedDateTime(availableUntil.toString()),
        contentType = ContentType.LIVE_EVENT,
        description = liveEventDescription,
        category = eventCategory.name,
        displayStreamStart = toLocalZonedDateTime(displayStreamStart.toString()),
        mediaType = MediaType.LIVE_EVENT,
        tier = mediaTierOf(requiredPermission),
        streamEnd = toLocalZonedDateTime(streamEnd.toString()),
        streamStart = toLocalZonedDateTime(streamStart.toString()),
        subCategory = eventSubCategory,
        teaserImages = images.toLiveEventTeaserImages(),
        title = title,
    )
}

/**
 * Maps a [GetWidgetsForVideosQuery.OnExternalTeaser2] into a [TeaserWidgetWatchExternal].
 */
private fun GetWidgetsForVideosQuery.OnExternalTeaser2.toExternalTeaserWidget(): TeaserWidgetWatchExternal {
    // Used only by the live event row. Unlike toTeaserWidgetWatchExternal, it sets description and
    // logo to null.
    val externalTeaser = teaserExternal

    // The subtitle falls back to an empty string. Both artworks get an empty alt text, and the
    // image URLs are passed through unchanged.
    return TeaserWidgetWatchExternal(
        id = externalTeaser.id,
        title = externalTeaser.title,
        subtitle = externalTeaser.subtitle.orEmpty(),
        description = null,
        watchTeaserImages = WatchTeaserImages(
            artworkPortrait = WatchImage(externalTeaser.externalTeaserImages.portraitUrl, ""),
            artworkLandscape = WatchImage(externalTeaser.externalTeaserImages.landscapeUrl, ""),
        ),
        logo = null,
        targetUrl = externalTeaser.url,
    )
}

/**
 * Maps the highlight widgets of a [GetWidgetsForVideosQuery.Data] into a [List] of [HeroBannerWatch].
 */
fun GetWidgetsForVideosQuery.Data.toHighlightBanners(): List<HeroBannerWatch> {
    // Only items with a highlight widget fragment contribute; teaser rows and other widgets are
    // ignored here.
    val highlightBannerWidgetsVideos = editorialView
        .widgets
        .items
        .mapNotNull { it.onHighlightWidget }

    // Each highlight widget's elements are mapped separately and the lists are then flattened. Two
    // widgets with 3 and 2 banners give one list of 5, in page order.
    return highlightBannerWidgetsVideos.map { elements ->
        elements.elements
            .mapNotNull {
                // For each element the first non-null fragment wins, in the order movie, format,
                // external, live event, live TV programme. Elements with none are dropped.
                it.onMovie
                    ?: it.onFormat
                    ?: it.onExternalTeaser
                    ?: it.onLiveEvent
                    ?: it.onLiveTvProgramTeaser
            }
            .map { element ->
                when (element) {
                    is GetWidgetsForVideosQuery.OnMovie -> element.heroMovie.toHeroBannerMovie()
                    is GetWidgetsForVideosQuery.OnFormat -> element.heroFormat.toHeroBannerFormat()
                    is GetWidgetsForVideosQuery.OnExternalTeaser -> element.teaserExternal.toHeroBannerExternal()
                    is GetWidgetsForVideosQuery.OnLiveEvent -> element.heroLiveEvent.toHeroBannerLiveEvent()
                    is GetWidgetsForVideosQuery.OnLiveTvProgramTeaser -> element.heroLiveTv.toHeroBannerLiveTvStation()
                    else -> throw IllegalArgumentException("Unknown Media type: $this")
                }
            }
    }.flatten()
}

/**
 * Returns the id of the first item that has a highlight widget, or an empty string when there is
 * none. toWatchDiscoveryPage stores it as heroBannerRowId.
 */
fun GetWidgetsForVideosQuery.Data.getHighlightTitle() =
    editorialView.widgets.items.firstOrNull { it.onHighlightWidget != null }?.id.orEmpty()

/**
 * Builds the paged teaser row list: it keeps items with a known widget, maps each to a row, and
 * passes hasNextPage through.
 */
fun GetWidgetsForVideosQuery.Data.toTeaserRowInfo(): TeaserRowInfo {
    val page = editorialView.widgets

    // Keeps an item when any of these eight widget fragments is non-null. The let returns the item
    // itself, not the widget, so toTeaserRowFromItem can redo its own dispatch. Items such as
    // plain highlight widgets are skipped here.
    val itemData = page
        .items
        .mapNotNull {
            // @formatter:off
            listOf(
                it.onTeaserWidget,
                it.onWidgetContinue,
                it.onSavedFavoriteWidget,
                it.onLiveTVStationsWidget,
                it.onLiveEventWidget,
                it.onTopicWorldTeaserWidget,
                it.onHighlightBannerWidgetV2,
                it.onBrandNewSeasonEpisodesWidget,
            ).firstOrNull { widget -> widget != null }?.let { _ -> it }
            // @formatter:on
        }

    // Drops rows that came back null, which happens only for highlight banners the banner mapper
    // could not map.
    val widgets = itemData
        .mapNotNull { it.toTeaserRowFromItem() }

    return TeaserRowInfo(
        hasNextPage = page.pageInfo.hasNextPage,
        teaserRows = widgets,
    )
}

/**
 * Maps favorites to widgets, keeping movies and formats in server order.
 */
fun GetFavoritesWatchQuery.Data.toFavoritesWatchList(): List<TeaserWidgetWatchVod> {
    // A null element list gives an empty result instead of failing.
    val elements = getFavoritesV3.elements ?: return emptyList()

    fun Any.toTeaserWidgetMedia() = when (this) {
        is GetFavoritesWatchQuery.OnMovie -> teaserMovie.toTeaserWidgetMovie()
        is GetFavoritesWatchQuery.OnFormat -> teaserFormat.toTeaserWidgetFormat()
        else -> throw IllegalArgumentException("Unknown Media type: ${this@toFavoritesWatchList}")
    }

    // Null entries are skipped, movie wins over format on the same entry, and entries with neither
    // are dropped.
    return elements
        .mapNotNull { it?.onMovie ?: it?.onFormat }.map { it.toTeaserWidgetMedia() }
}

/**
 * Maps the continue-watching query to progress widgets without building a row around them.
 */
fun GetWidgetsForContinueWatchingQuery.Data.toContinueWatchingList(): List<TeaserWidgetWatchVod> {
    return widgetElementsContinue
        .mapNotNull {
            // Movie progress is checked first. A null entry, or one with neither fragment, yields
            // null and is dropped by mapNotNull.
            when (val onMovie = it?.onMovieWithProgress) {
                null -> it?.onSeriesEpisodeWithProgress?.toEpisodeWithProgressWidget()
                else -> onMovie.toMovieWithProgressWidget()
            }
        }
}

/**
 * Mirrors the local episode mapper in toContinueWatchingRow but works on this query's own types,
 * so the two must be changed together.
 */
private fun GetWidgetsForContinueWatchingQuery.OnSeriesEpisodeWithProgress.toEpisodeWithProgressWidget(): TeaserWidgetFormatEpisodeWithProgress {
    return TeaserWidgetFormatEpisodeWithProgress(
        teaserWidgetFormatEpisode = this.seriesEpisode.teaserContinueFormatEpisode.toContinueFormatEpisodeWidget(),
        mediaProgress = MediaProgress(
            id = progress.id,
            progressAbsolute = progress.progressAbsolute,
            progressRelative = progress.progressRelative,
            completed = progress.completed,
        ),
    )
}

/**
 * Unlike the movie mapper local to toContinueWatchingRow, this one also copies the progress id.
 */
private fun GetWidgetsForContinueWatchingQuery.OnMovieWithProgress.toMovieWithProgressWidget(): TeaserWidgetMovieWithProgress =
    TeaserWidgetMovieWithProgress(
        teaserWidgetMovie = this.movie.teaserMovie.toTeaserWidgetMovie(),
        mediaProgress = MediaProgress(
            id = progress.id,
            progressAbsolute = progress.progressAbsolute,
            progressRelative = progress.progressRelative,
            completed = progress.completed,
        ),
    )

/**
 * Assembles the discovery page from three passes over the same data: the hero row id, the
 * flattened hero banners, and the teaser rows with paging info.
 */
fun GetWidgetsForVideosQuery.Data.toWatchDiscoveryPage() = WatchDiscoveryPage(
    heroBannerRowId = getHighlightTitle(),
    heroBanners = toHighlightBanners(),
    teaserRowsInfo = toTeaserRowInfo(),
)

/**
 * Maps a [de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie] into a [TeaserWidgetMovie].
 */
fun TeaserMovie.toTeaserWidgetMovie(): TeaserWidgetMovie {
    // A null duration becomes 0 and a movie with no categories gets an empty category. The
    // category is taken from the first entry only, and each genre string is wrapped in Genre.
    return TeaserWidgetMovie(
        id = id,
        duration = movieDuration ?: 0,
        mediaType = MediaType.MOVIE,
        tier = tier.tierToMediaTier(),
        ageRating = ageRating,
        title = title,
        category = categoriesV2.firstOrNull()?.category ?: "",
        watchTeaserImages = movieImages.teaserImages.toWatchTeaserImages(),
        genres = genres.map(::Genre),
        contentType = ContentType.MOVIE,
    )
}

/**
 * Maps a [de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat] into a [TeaserWidgetFormat].
 */
fun TeaserFormat.toTeaserWidgetFormat(): TeaserWidgetFormat {
    // Most fields come from the nested basic fragment. Age rating, season data and format type
    // come from the outer fragment.
    val basic = teaserFormatBasic
    // seasonsCount takes numberOfSeasons for every season type, whereas the hero mapper zeroes it
    // for non-ordinal formats.
    return TeaserWidgetFormat(
        id = basic.id,
        mediaType = MediaType.SERIES,
        tier = basic.tier.tierToMediaTier(),
        title = basic.title,
        category = basic.categoriesV2.firstOrNull()?.category ?: "",
        ageRating = ageRating,
        seasonType = seasonsType.toSeasonType(),
        seasonsCount = numberOfSeasons,
        watchTeaserImages = basic.watchImages.teaserImages.toWatchTeaserImages(),
        genres = basic.genres.map(::Genre),
        formatType = formatType.toWatchFormatType(),
        contentType = ContentType.WATCH_FORMAT,
    )
}

/**
 * Maps a [de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode]
 * into a [TeaserWidgetFormatEpisode].
 */
private fun TeaserContinueFormatEpisode.toContinueFormatEpisodeWidget(): TeaserWidgetFormatEpisode {
    // When the format or its teaser images are absent, both artworks fall back to empty sources
    // and empty alt texts, so the widget always has an image object.
    val teaserImages = format?.watchImages?.teaserImages?.toWatchTeaserImages()
        ?: WatchTeaserImages(
            artworkPortrait = WatchImage(imageSource = "", altText = ""),
            artworkLandscape = WatchImage(imageSource = "", altText = ""),
        )
    // The first genre is cast to a nullable String. It is null when the format or its genres are
    // missing or the list is empty.
    val formatGenre = format?.genres?.firstOrNull() as String?
    val formatCategory = format?.categoriesV2?.firstOrNull()?.category ?: ""
    // Without a format, parentId and formatTitle become empty strings and formatType becomes
    // UNKNOWN. A null duration becomes 0.
    return TeaserWidgetFormatEpisode(
        id = id,
        parentId = format?.id ?: "",
        formatTitle = format?.title ?: "",
        formatGenre = formatGenre,
        formatCategory = formatCategory,
        formatType = format?.formatType?.toWatchFormatType() ?: WatchFormatType.UNKNOWN,
        watchTeaserImages = teaserImages,
        duration = durationInSecondsV2 ?: 0,
        mediaType = MediaType.SERIES_EPISODE,
        tier = tier.tierToMediaTier(),
        ageRating = ageRating,
        seasonType = episodeSeason.seasonType.toSeasonType(),
        title = title,
        number = number,
        period = episodeSeason.season.formatEpisodeSeason.toPeriod(seasonId),
        firstAiredDate = firstAiredDate,
        nextEpisodeId = nextEpisodeId,
        contentType = ContentType.WATCH_EPISODE,
    )
}

/**
 * Maps a [de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode] into a [TeaserWidgetFormatEpisode].
 */
fun TeaserFormatEpisode.toTeaserWidgetFormatEpisode(): TeaserWidgetFormatEpisode {
    // Same fallbacks as the continue variant, but with no cast on the genre.
    val formatGenre = format?.genres?.firstOrNull()
    val formatCategory = format?.categoriesV2?.firstOrNull()?.category ?: ""
    // Images come from the episode's own teaserImagesEpisode, not from the parent format as in
    // toContinueFormatEpisodeWidget.
    return TeaserWidgetFormatEpisode(
        id = id,
        parentId = format?.id ?: "",
        formatTitle = format?.title ?: "",
        formatGenre = formatGenre,
        formatCategory = formatCategory,
        formatType = format?.formatType?.toWatchFormatType() ?: WatchFormatType.UNKNOWN,
        watchTeaserImages = watchImages.teaserImagesEpisode.toWatchTeaserImages(),
        duration = durationInSecondsV2 ?: 0,
        mediaType = MediaType.SERIES_EPISODE,
        tier = tier.tierToMediaTier(),
        ageRating = ageRating,
        seasonType = episodeSeason.seasonType.toSeasonType(),
        title = title,
        number = number,
        period = episodeSeason.season.formatEpisodeSeason.toPeriod(seasonId),
        firstAiredDate = firstAiredDate,
        nextEpisodeId = nextEpisodeId,
        contentType = ContentType.WATCH_EPISODE,
    )
}

/**
 * Maps a [de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal] into a [TeaserWidgetWatchExternal].
 */
fun TeaserExternal.toTeaserWidgetWatchExternal(): TeaserWidgetWatchExternal {
    // Teaser-row version of an external teaser. Unlike the live event variant, it fills the
    // description and always creates a logo.
    val external = this
    return TeaserWidgetWatchExternal(
        id = external.id,
        title = external.title,
        subtitle = external.subtitle.orEmpty(),
        description = external.externalTeaserDescription.orEmpty(),
        watchTeaserImages = WatchTeaserImages(
            artworkPortrait = WatchImage(external.externalTeaserImages.portraitUrl, ""),
            artworkLandscape = WatchImage(external.externalTeaserImages.landscapeUrl, ""),
        ),
        logo = WatchImage(external.externalTeaserImages.logoUrl.orEmpty(), ""),
        targetUrl = external.url,
    )
}

/**
 * Maps a [de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie] into a [HeroBannerMovie].
 */
private fun HeroMovie.toHeroBannerMovie(): HeroBannerMovie {
    // Image fields fall back to an empty source when missing. A null description becomes an empty
    // string and a null duration becomes 0.
    val movie = this
    return HeroBannerMovie(
        id = movie.id,
        title = movie.title,
        description = movie.description ?: "",
        genres = movie.categoriesV2.map { it.toMovieCategory() },
        categories = movie.categoriesV2.map { it.toMovieCategory() },
        productionYear = movie.productionYear.toString(),
        ageRating = movie.ageRating,
        duration = movie.durationInSecondsV2 ?: 0,
        tier = movie.tier.tierToMediaTier(),
        plainHeroUrl = WatchImage(movie.watchImages.plainHero?.absoluteUri ?: "", ""),
        plainPortraitUrl = WatchImage(movie.watchImages.plainPortrait?.absoluteUri ?: "", ""),
        plainLandscapeUrl = WatchImage(movie.watchImages.plainLandscape?.absoluteUri ?: "", ""),
        artworkSquareUrl = WatchImage(movie.watchImages.artworkSquare?.absoluteUri ?: "", ""),
        contentType = ContentType.MOVIE,
        mediaType = MediaType.MOVIE,
    )
}

private fun HeroFormat.CategoriesV2.toCategory() =
    Category(category = category, number = number)

/**
 * Keeps both the category text and its number.
 */
private fun HeroMovie.CategoriesV2.toMovieCategory() =
    Category(category = category, number = number)

/**
 * Only ORDINAL formats report their season count. ANNUAL and UNKNOWN give 0, so an ordinal format
 * with 3 seasons shows 3 and an annual one shows 0.
 */
private fun HeroFormat.toHeroSeasonNumber() =
    if (seasonsType.toSeasonType() == SeasonType.ORDINAL) {
        numberOfSeasons
    } else {
        0
    }

/**
 * productionYear becomes text, so 2021 gives "2021" and null gives "".
 */
private fun HeroFormat.toHeroEpisodeNumberText() =
    productionYear?.toString().orEmpty()

/**
 * The when has no else branch, so a new value of the GraphQL enum stops compilation until it is
 * mapped here. UNKNOWN and UNKNOWN__ map to SeasonType.UNKNOWN.
 */
fun GraphqlSeasonType.toSeasonType(): SeasonType =
    when (this) {
        // Each GraphQL value maps one to one onto the app enum of the same name.
        GraphqlSeasonType.ANNUAL -> SeasonType.ANNUAL
        GraphqlSeasonType.ORDINAL -> SeasonType.ORDINAL
        GraphqlSeasonType.UNKNOWN, GraphqlSeasonType.UNKNOWN__ -> SeasonType.UNKNOWN
    }

/**
 * Maps a [de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal] into a [HeroBannerExternal].
 */
private fun TeaserExternal.toHeroBannerExternal(): HeroBannerExternal {
    // Hero version of an external teaser. It has the same fallbacks as
    // toTeaserWidgetWatchExternal, and its logo is always created, with an empty source when
    // logoUrl is null.
    val external = this
    return HeroBannerExternal(
        id = external.id,
        title = external.title,
        subtitle = external.subtitle.orEmpty(),
        description = external.externalTeaserDescription.orEmpty(),
        targetUrl = external.url,
        imagePortrait = WatchImage(external.externalTeaserImages.portraitUrl, ""),
        imageLandscape = WatchImage(external.externalTeaserImages.landscapeUrl, ""),
        logo = WatchImage(external.externalTeaserImages.logoUrl.orEmpty(), ""),
    )
}

/**
 * Maps a [de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat] into a [HeroBannerFormat].
 */
private fun HeroFormat.toHeroBannerFormat(): HeroBannerFormat {
    // Categories are kept as plain strings, unlike the movie mapper, which builds Category objects
    // with numbers.
    val format = this
    // Missing hero images fall back to empty sources. The season count is zeroed for non-ordinal
    // formats by toHeroSeasonNumber.
    return HeroBannerFormat(
        id = format.id,
        title = format.title,
        description = format.description ?: "",
        genres = format.genres,
        categories = format.categoriesV2.map { it.category },
        ageRating = format.ageRating,
        tier = format.tier.tierToMediaTier(),
        plainHeroUrl = WatchImage(format.watchImages.plainHero?.absoluteUri ?: "", ""),
        plainPortraitUrl = WatchImage(format.watchImages.plainPortrait?.absoluteUri ?: "", ""),
        plainLandscapeUrl = WatchImage(format.watchImages.plainLandscape?.absoluteUri ?: "", ""),
        artworkSquareUrl = WatchImage(format.watchImages.artworkSquare?.absoluteUri ?: "", ""),
        productionYear = format.toHeroEpisodeNumberText(),
        numberOfOrdinalSeasons = format.toHeroSeasonNumber(),
        formatType = format.formatType.toWatchFormatType(),
        contentType = ContentType.WATCH_FORMAT,
        mediaType = MediaType.SERIES,
    )
}

/**
 * Maps a live event fragment into a hero banner.
 */
fun HeroLiveEvent.toHeroBannerLiveEvent(): HeroBannerLiveEvent {
    val liveEvent = this
    // Each timestamp goes through toString and then toLocalZonedDateTime. requiredPermission is
    // passed as given and also turned into a tier through mediaTierOf.
    return HeroBannerLiveEvent(
        id = liveEvent.id,
        title = liveEvent.title,
        description = liveEvent.liveEventDescription,
        mediaType = MediaType.LIVE_EVENT,
        contentType = ContentType.LIVE_EVENT,
        plainHeroUrl = WatchImage(liveEvent.images.plainHero?.url ?: "", ""),
        plainPortraitUrl = WatchImage(liveEvent.images.plainPortrait?.url ?: "", ""),
        plainLandscapeUrl = WatchImage(liveEvent.images.plainLandscape?.url ?: "", ""),
        artworkSquareUrl = WatchImage(liveEvent.images.artworkSquare?.url ?: "", ""),
        ageRating = liveEvent.ageRating,
        category = liveEvent.eventCategory.toString(),
        subCategory = liveEvent.eventSubCategory,
        contentId = liveEvent.contentId,
        streamStart = toLocalZonedDateTime(liveEvent.streamStart.toString()),
        streamEnd = toLocalZonedDateTime(liveEvent.streamEnd.toString()),
        displayStreamStart = toLocalZonedDateTime(liveEvent.displayStreamStart.toString()),
        availableUntil = toLocalZonedDateTime(liveEvent.availableUntil.toString()),
        requiredPermission = liveEvent.requiredPermission,
        tier = mediaTierOf(liveEvent.requiredPermission),
    )
}

/**
 * Only isPremium == true gives PREMIUM; any other value gives FREE. The logo stays null when logoUrl
 * is null, while landscape and portrait images are always created.
 */
private fun HeroLiveTv.toHeroBannerLiveTvStation(): HeroBannerLiveTvStation {
    // stationRrn is filled from the station's id, while id comes from the programme teaser itself.
    val liveTv = this
    return HeroBannerLiveTvStation(
        id = liveTv.id,
        mediaType = MediaType.LIVE_STREAM,
        contentType = ContentType.STATION,
        tier = when (liveTv.station.isPremium) {
            true -> MediaTier.PREMIUM
            else -> MediaTier.FREE
        },
        title = liveTv.title,
        description = liveTv.teaserDescription,
        category = liveTv.categoryText,
        startTime = liveTv.startTime,
        endTime = liveTv.endTime,
        stationName = liveTv.station.name,
        stationRrn = liveTv.station.id,
        imageLandscape = WatchImage(imageSource = liveTv.heroImages.landscapeUrl, altText = ""),
        imagePortrait = WatchImage(imageSource = liveTv.heroImages.portraitUrl, altText = ""),
        metaLogo = liveTv.heroImages.logoUrl?.let { WatchImage(imageSource = it, altText = "") },
    )
}

/**
 * Maps a [GetWidgetsForHeroBannerQuery.Data] into a [List] of [HeroBannerWatch].
 */
fun GetWidgetsForHeroBannerQuery.Data.toHeroBanners(): List<HeroBannerWatch> {
    // Same flattening as toHighlightBanners, but over the hero banner query's own types.
    val highlightBannerWidgetsHome = editorialView
        .widgets
        .items
        .mapNotNull { it.onHighlightWidget }

    return highlightBannerWidgetsHome.map { elements ->
        elements.elements
            .mapNotNull {
                // The fragment priority here is movie, external, format, which differs from
                // toHighlightBanners. It matters only if an element carries more than one
                // fragment.
                it.onMovie
                    ?: it.onExternalTeaser
                    ?: it.onFormat
                    ?: it.onLiveEvent
                    ?: it.onLiveTvProgramTeaser
            }
            .map { element ->
                when (element) {
                    is GetWidgetsForHeroBannerQuery.OnMovie -> element.heroMovie.toHeroBannerMovie()
                    is GetWidgetsForHeroBannerQuery.OnExternalTeaser -> element.teaserExternal.toHeroBannerExternal()
                    is GetWidgetsForHeroBannerQuery.OnFormat -> element.heroFormat.toHeroBannerFormat()
                    is GetWidgetsForHeroBannerQuery.OnLiveEvent -> element.heroLiveEvent.toHeroBannerLiveEvent()
                    is GetWidgetsForHeroBannerQuery.OnLiveTvProgramTeaser -> element.heroLiveTv.toHeroBannerLiveTvStation()
                    else -> throw IllegalArgumentException("Unknown Media type: $this")
                }
            }
    }.flatten()
}
