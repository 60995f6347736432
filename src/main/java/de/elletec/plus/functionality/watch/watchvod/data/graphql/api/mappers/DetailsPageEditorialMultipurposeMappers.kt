/*
 * Turns the result of the editorial multipurpose teaser rows query for a details page into
 * TeaserRow and TeaserWidget entities for display. Data flows from the query's Data through
 * DetailsPageByRrn and its content elements, each becoming one row, down to the items, each
 * becoming at most one widget. An item is routed by whichever inline fragment field is set to a
 * converter for that content type. Private helpers choose image URLs by size label, map the album
 * enum and unwrap the optional bookshelf. The functions keep no state and can be called in any
 * order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.liveevents.LiveEventImage
import de.elletec.plus.entities.liveevents.LiveEventTeaserImages
import de.elletec.plus.functionality.music.entities.AlbumType
import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toMediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType
import de.elletec.plus.functionality.shared.teaser.entities.PrhTeaserImage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDeezerAudiobook
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineArticle
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineBrand
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPrhAudiobook
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetTopicWorld
import de.elletec.plus.functionality.watch.liveevent.entities.mediaTierOf
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetDetailsPageEditorialMultipurposeTeaserRowsQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtist
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicPlaylist
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPodcast
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2
import de.elletec.plus.interactor.common.utils.DateTimeUtils

/**
 * Builds one row per element, in the order the query returns them; rows are never filtered out
 * here, even when they end up with no widgets.
 */
fun GetDetailsPageEditorialMultipurposeTeaserRowsQuery.DetailsPageByRrn.toTeaserRows(): List<TeaserRow> {
    return content.elements.map { it.toTeaserRow() }
}

/**
 * Items of no handled type are left out, so a row can end up with an empty teaser
 * list while keeping its id and headline.
 */
fun GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Element.toTeaserRow(): TeaserRow {
    // The element's title becomes the row headline, and its id passes through unchanged.
    return TeaserRow(
        id = this.id,
        headline = this.title,
        widgets = this.content.items.mapNotNull { it.toTeaserWidget() },
    )
}

/**
 * Branches are tried top to bottom and the first non-null fragment wins, so if an item ever
 * carried both onMovie and onPodcast, it would become a movie widget. An item matching none of the
 * listed fragments yields null, which toTeaserRow drops through mapNotNull.
 */
fun GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Item.toTeaserWidget(): TeaserWidget? = when {
    onDeezerAudiobook != null -> onDeezerAudiobook.teaserDeezerAudiobook.toDeezerAudiobookWidget()
    onPrhAudiobook != null -> onPrhAudiobook.teaserPrhAudiobook.toPrhAudiobookWidget()
    onFormat != null -> onFormat.teaserFormat.toTeaserWidgetFormat()
    onExternalTeaser != null -> onExternalTeaser.teaserExternal.toTeaserWidgetWatchExternal()
    onMovie != null -> onMovie.teaserMovie.toTeaserWidgetMovie()
    onPodcast != null -> onPodcast.teaserPodcast.toPodcastWidget()
    onMusicArtist != null -> onMusicArtist.teaserMusicArtist.toMusicArtistWidget()
    onMusicAlbum != null -> onMusicAlbum.teaserMusicAlbum.toMusicAlbumWidget()
    onMusicPlaylist != null -> onMusicPlaylist.teaserMusicPlaylist.toMusicPlaylistWidget()
    onLiveEvent != null -> onLiveEvent.teaserLiveEvent.toLiveEventWidget()
    onLiveTvProgramTeaser != null -> onLiveTvProgramTeaser.teaserLiveTvProgram.toLiveTvStation()
    onMagazineArticle != null -> onMagazineArticle.teaserMagazineArticle.toMagazineArticleWidget()
    onMagazineBrand != null -> onMagazineBrand.teaserMagazineBrand.toMagazineBrandWidget()
    onTopicWorldV2 != null -> onTopicWorldV2.teaserTopicWorldV2.toTopicWorldWidget()
    onEpisode != null -> onEpisode.teaserFormatEpisode.toTeaserWidgetFormatEpisode()
    else -> null
}

/**
 * Each size is matched by the exact strings "small", "medium" and "large". With duplicates the
 * first match wins, and a missing size or a differently spelled one such as "Small" gives null for
 * that slot. Null list entries and null musicImage values fail the check and are skipped.
 */
private fun List<TeaserMusicAlbum.AlbumImage?>.toAlbumPictures(): MusicPictures {
    return MusicPictures(
        small = find { it?.musicImage?.size == "small" }?.musicImage?.url,
        medium = find { it?.musicImage?.size == "medium" }?.musicImage?.url,
        large = find { it?.musicImage?.size == "large" }?.musicImage?.url,
    )
}

/**
 * The when covers every value with no else branch, so a new constant added to MusicAlbumType stops
 * compilation until it is mapped. UNKNOWN__ stands for a server value the client schema does not
 * know, and it falls into AlbumType.UNKNOWN together with UNKNOWN.
 */
private fun MusicAlbumType.toAlbumType(): AlbumType {
    return when (this) {
        MusicAlbumType.ALBUM -> AlbumType.ALBUM
        MusicAlbumType.COMPILATIONS -> AlbumType.COMPILATIONS
        MusicAlbumType.EP -> AlbumType.EP
        MusicAlbumType.MIXTAPE -> AlbumType.MIXTAPE
        MusicAlbumType.SINGLES -> AlbumType.SINGLES
        MusicAlbumType.UNKNOWN, MusicAlbumType.UNKNOWN__ -> AlbumType.UNKNOWN
    }
}

/**
 * The artist name is read twice, as the subtitle and as metaData.artistName, so both are null when
 * the artist or its fragment is absent. A missing albumImages list or albumType leaves
 * thumbnailUrl or albumType null instead of producing empty pictures.
 */
fun TeaserMusicAlbum.toMusicAlbumWidget(): TeaserWidgetMusicSquare {
    return TeaserWidgetMusicSquare(
        id = id,
        mediaType = MediaType.ALBUM,
        title = title,
        subTitleOne = artist?.teaserMusicArtist?.name,
        thumbnailUrl = albumImages?.toAlbumPictures(),
        albumType = albumType?.toAlbumType(),
        metaData = TeaserMetaData(
            duration = duration,
            tracksCount = tracksCount,
            releaseDate = musicReleaseDate.toString(),
            artistName = artist?.teaserMusicArtist?.name,
        ),
    )
}

/**
 * Works like toAlbumPictures, but both the list entries and musicImage are non-null here, so only
 * the URL lookup can come back null.
 */
private fun List<TeaserMusicArtist.MusicImage>.toArtistPictures(): MusicPictures {
    return MusicPictures(
        small = find { it.musicImage.size == "small" }?.musicImage?.url,
        medium = find { it.musicImage.size == "medium" }?.musicImage?.url,
        large = find { it.musicImage.size == "large" }?.musicImage?.url,
    )
}

/**
 * An artist's name fills the widget title. The widget is round, unlike the square album and
 * playlist widgets, and carries no metadata.
 */
fun TeaserMusicArtist.toMusicArtistWidget(): TeaserWidgetMusicRound {
    return TeaserWidgetMusicRound(
        id = id,
        mediaType = MediaType.ARTIST,
        title = name,
        thumbnailUrl = this.musicImages?.toArtistPictures(),
    )
}

/**
 * Uses the same exact size labels and first-match rule as the album and artist helpers.
 */
private fun List<TeaserMusicPlaylist.MusicImage>.toPlaylistPictures(): MusicPictures {
    return MusicPictures(
        small = find { it.musicImage.size == "small" }?.musicImage?.url,
        medium = find { it.musicImage.size == "medium" }?.musicImage?.url,
        large = find { it.musicImage.size == "large" }?.musicImage?.url,
    )
}

/**
 * Unlike an album, a playlist gets no subtitle, album type, release date or artist name, so its
 * metadata holds only the duration and track count.
 */
fun TeaserMusicPlaylist.toMusicPlaylistWidget(): TeaserWidgetMusicSquare {
    return TeaserWidgetMusicSquare(
        id = id,
        mediaType = MediaType.PLAYLIST,
        title = title,
        thumbnailUrl = this.musicImages?.toPlaylistPictures(),
        metaData = TeaserMetaData(
            duration = duration,
            tracksCount = tracksCount,
        ),
    )
}

// DeezerAudiobook

fun TeaserDeezerAudiobook.toDeezerAudiobookWidget(): TeaserWidgetDeezerAudiobook = TeaserWidgetDeezerAudiobook(
    id = id,
    title = title,
    authorNames = authors.map { it.name },
    duration = deezerAudiobooksDuration,
    teaserImageUrl = teaserImage.urls.firstOrNull(),
)

// PrhAudiobook

private fun TeaserPrhAudiobook.Bookshelf?.toPrhBookshelf(): TeaserWidgetPrhAudiobook.PrhBookshelf? {
    // A null bookshelf stays null, and only the purchased flag is copied from a present one.
    return this?.let {
        TeaserWidgetPrhAudiobook.PrhBookshelf(
            purchased = it.purchased,
        )
    }
}

/**
 * Every teaser image URL is kept by wrapping the whole list in PrhTeaserImage, while the Deezer
 * audiobook widget takes only the first URL. The author names come as a ready list and are not
 * taken from author objects.
 */
fun TeaserPrhAudiobook.toPrhAudiobookWidget(): TeaserWidgetPrhAudiobook {
    return TeaserWidgetPrhAudiobook(
        id = id,
        title = title,
        description = audioPrhAudiobookDescription,
        teaserImage = PrhTeaserImage(teaserImage.urls),
        authorNames = authorNames,
        duration = prhAudiobookDuration,
        bookshelf = bookshelf.toPrhBookshelf(),
    )
}

// LiveEvent

private fun TeaserLiveEvent.Images.toLiveEventTeaserImages(): LiveEventTeaserImages {
    // A missing artwork URL becomes an empty string, so both LiveEventImage objects always exist
    // even when no artwork is sent.
    return LiveEventTeaserImages(
        artworkPortrait = LiveEventImage(this.artworkPortrait?.url ?: ""),
        artworkLandscape = LiveEventImage(this.artworkLandscape?.url ?: ""),
    )
}

/**
 * The tier comes from the required permission through mediaTierOf. Each of the four timestamps is
 * turned into a string and then parsed by toLocalZonedDateTime. The category is the name of the
 * eventCategory enum constant, while the sub-category passes through as given.
 */
fun TeaserLiveEvent.toLiveEventWidget(): TeaserWidgetLiveEvent = TeaserWidgetLiveEvent(
    id = this.id,
    mediaType = MediaType.LIVE_EVENT,
    tier = mediaTierOf(this.requiredPermission),
    title = this.title,
    description = liveEventDescription,
    teaserImages = this.images.toLiveEventTeaserImages(),
    category = this.eventCategory.name,
    subCategory = this.eventSubCategory,
    availableUntil = toLocalZonedDateTime(this.availableUntil.toString()),
    displayStreamStart = toLocalZonedDateTime(this.displayStreamStart.toString()),
    streamStart = toLocalZonedDateTime(this.streamStart.toString()),
    streamEnd = toLocalZonedDateTime(this.streamEnd.toString()),
    contentType = ContentType.LIVE_EVENT,
    contentId = this.contentId,
)

// LiveTv

fun TeaserLiveTvProgram.toLiveTvStation(): TeaserWidgetLiveTv.Station {
    // Identity and tier come from the station, not the program: the widget stands for the channel,
    // with the current program's title, times and image attached. Tier is PREMIUM only when
    // station.isPremium is true, otherwise FREE.
    return TeaserWidgetLiveTv.Station(
        id = station.id,
        mediaType = MediaType.LIVE_STREAM,
        tier = if (station.isPremium) MediaTier.PREMIUM else MediaTier.FREE,
        contentType = ContentType.STATION,
        stationName = station.name,
        currentProgramImageUrl = liveTvProgramImages.portraitUrl,
        currentProgramTitle = title,
        currentProgramStart = startTime,
        currentProgramEnd = endTime,
        nextProgramTitle = "nextProgram",
        description = liveTvDescription,
    )
}

// Magazine Brand

fun TeaserMagazineBrand.toMagazineBrandWidget(): TeaserWidgetMagazineBrand {
    // The widget id is taken from rrn, and visualPortrait is null when the brand has no visuals.
    return TeaserWidgetMagazineBrand(
        id = this.rrn,
        name = name,
        limited = this.limited,
        categories = categories,
        logoDark = logoVariants.darkMode,
        logoLight = logoVariants.lightMode,
        visualPortrait = this.visuals?.portrait,
    )
}

// Magazine Article

fun TeaserMagazineArticle.toMagazineArticleWidget(): TeaserWidgetMagazineArticle {
    // A preview article is readable without a subscription, so hasAccessToMedia follows preview.
    // A missing end date stays null rather than being parsed.
    return TeaserWidgetMagazineArticle(
        id = this.rrn,
        title = this.title,
        image = magazineArticleImage,
        description = magazineArticleDescription,
        readingTimeInMinutes = readingTimeInMinutes,
        publicationEndDate = publicationEndDate?.let(DateTimeUtils::parseServerDate),
        hasAccessToMedia = preview,
        brandName = issue.brand.name,
        logoDarkUrl = issue.brand.logoVariants.darkMode,
        logoLightUrl = issue.brand.logoVariants.lightMode,
    )
}

// TopicWorld

fun TeaserTopicWorldV2.toTopicWorldWidget(): TeaserWidgetTopicWorld {
    // Both the thumbnail and the logo come from the single topicWorldImage object, and path passes
    // through for navigation.
    return TeaserWidgetTopicWorld(
        id = this.id,
        title = this.title,
        description = this.topicWorldDescription,
        imageUrl = this.topicWorldImage.thumbnail,
        logo = this.topicWorldImage.logo,
        path = this.path,
    )
}

// Podcast

fun TeaserPodcast.toPodcastWidget(): TeaserWidgetPodcast = TeaserWidgetPodcast(
    id = id,
    mediaType = MediaType.PODCAST,
    mediaTier = mediaTier.toMediaTier(),
    contentType = ContentType.PODCAST,
    publisher = publisher,
    description = podcastDescription,
    title = title,
    thumbnailUrl = image?.custom?.url ?: "",
    thumbnailAltText = image?.custom?.altText ?: "",
    hasFreeEpisodes = this.firstFreeEpisode != null,
    getsNotified = false,
    category = podcastCategories.items.firstOrNull()?.title,
)

/**
 * Entry point from the raw query data: the details page's teaser rows are produced by
 * toTeaserRows.
 */
fun GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Data.toTeaserRowsFromData(): List<TeaserRow> =
    detailsPageByRrn.toTeaserRows()
