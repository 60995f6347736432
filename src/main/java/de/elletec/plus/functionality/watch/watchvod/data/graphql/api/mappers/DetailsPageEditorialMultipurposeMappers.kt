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
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventPermission
import de.elletec.plus.functionality.watch.liveevent.entities.toMediaTierFromPermission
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
 * One row per page element, in the order the server returns them.
 */
fun GetDetailsPageEditorialMultipurposeTeaserRowsQuery.DetailsPageByRrn.toTeaserRows(): List<TeaserRow> {
    return page.elements.map { it.toTeaserRow() }
}

/**
 * Null items and items of no handled type are left out, so a row can end up with an empty teaser
 * list while keeping its id and headline.
 */
fun GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Element.toTeaserRow(): TeaserRow {
    return TeaserRow(
        id = this.id,
        headline = this.headline,
        teaser = this.widgets.items.mapNotNull { it?.toTeaserWidget() },
    )
}

/**
 * Checks the typed fields in this fixed order and maps only the first non-null one, so if an item
 * carries several, the earlier branch wins. An item with none of them yields null and is dropped
 * by the caller.
 */
fun GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Item.toTeaserWidget(): TeaserWidget? = when {
    deezerAudiobook != null -> deezerAudiobook.teaser.toDeezerAudiobookWidget()
    prhAudiobook != null -> prhAudiobook.teaser.toPrhAudiobookWidget()
    format != null -> format.teaser.toTeaserWidgetFormat()
    external != null -> external.teaser.toTeaserWidgetWatchExternal()
    movie != null -> movie.teaser.toTeaserWidgetMovie()
    podcast != null -> podcast.teaser.toPodcastWidget()
    musicArtist != null -> musicArtist.teaser.toMusicArtistWidget()
    musicAlbum != null -> musicAlbum.teaser.toMusicAlbumWidget()
    musicPlaylist != null -> musicPlaylist.teaser.toMusicPlaylistWidget()
    liveEvent != null -> liveEvent.teaser.toLiveEventWidget()
    liveTvProgram != null -> liveTvProgram.teaser.toLiveTvStation()
    magazineArticle != null -> magazineArticle.teaser.toMagazineArticleWidget()
    magazineBrand != null -> magazineBrand.teaser.toMagazineBrandWidget()
    topicWorld != null -> topicWorld.teaser.toTopicWorldWidget()
    formatEpisode != null -> formatEpisode.teaser.toTeaserWidgetFormatEpisode()
    else -> null
}

/**
 * Sizes are matched by exact, case-sensitive string. The first image of each size wins, and a size
 * with no image leaves that slot null; for example images sized [small, large] give medium = null.
 */
private fun List<TeaserMusicAlbum.AlbumImage>.toAlbumPictures(): MusicPictures {
    return MusicPictures(
        small = find { it.musicImage.size == "small" }?.musicImage?.url,
        medium = find { it.musicImage.size == "medium" }?.musicImage?.url,
        large = find { it.musicImage.size == "large" }?.musicImage?.url,
    )
}

/**
 * No else branch, so a new MusicAlbumType value stops this from compiling until it is mapped.
 * UNKNOWN__ covers server values the enum does not list, and both unknowns collapse to
 * AlbumType.UNKNOWN.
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
 * The artist name is set both on the widget and in its metadata; a missing artist leaves both
 * null.
 */
fun TeaserMusicAlbum.toMusicAlbumWidget(): TeaserWidgetMusicSquare {
    return TeaserWidgetMusicSquare(
        id = id,
        mediaType = MediaType.ALBUM,
        title = title,
        artistName = artist?.teaserMusicArtist?.name,
        pictures = albumImages?.toAlbumPictures(),
        albumType = albumType?.toAlbumType(),
        metaData = TeaserMetaData(
            duration = duration,
            tracksCount = tracksCount,
            releaseDate = releaseDate.toString(),
            artistName = artist?.teaserMusicArtist?.name,
        ),
    )
}

/**
 * Same rule as the album pictures: first match per size, null when a size is absent.
 */
private fun List<TeaserMusicArtist.MusicImage>.toArtistPictures(): MusicPictures {
    return MusicPictures(
        small = find { it.musicImage.size == "small" }?.musicImage?.url,
        medium = find { it.musicImage.size == "medium" }?.musicImage?.url,
        large = find { it.musicImage.size == "large" }?.musicImage?.url,
    )
}

fun TeaserMusicArtist.toMusicArtistWidget(): TeaserWidgetMusicRound {
    return TeaserWidgetMusicRound(
        id = id,
        mediaType = MediaType.ARTIST,
        name = name,
        pictures = this.musicImages?.toArtistPictures(),
    )
}

/**
 * Same per-size matching as the album and artist pictures.
 */
private fun List<TeaserMusicPlaylist.MusicImage>.toPlaylistPictures(): MusicPictures {
    return MusicPictures(
        small = find { it.musicImage.size == "small" }?.musicImage?.url,
        medium = find { it.musicImage.size == "medium" }?.musicImage?.url,
        large = find { it.musicImage.size == "large" }?.musicImage?.url,
    )
}

fun TeaserMusicPlaylist.toMusicPlaylistWidget(): TeaserWidgetMusicSquare {
    return TeaserWidgetMusicSquare(
        id = id,
        mediaType = MediaType.PLAYLIST,
        title = title,
        pictures = this.musicImages?.toPlaylistPictures(),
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
    authors = authors.map { it.name },
    duration = duration,
    imageUrl = images.items.firstOrNull(),
)

// PrhAudiobook

private fun TeaserPrhAudiobook.Bookshelf?.toPrhBookshelf(): TeaserWidgetPrhAudiobook.PrhBookshelf? {
    // A missing bookshelf maps to null, not to a bookshelf with a default purchased flag.
    return this?.let {
        TeaserWidgetPrhAudiobook.PrhBookshelf(
            purchased = it.purchased,
        )
    }
}

fun TeaserPrhAudiobook.toPrhAudiobookWidget(): TeaserWidgetPrhAudiobook {
    return TeaserWidgetPrhAudiobook(
        id = id,
        title = title,
        subtitle = audioPrhAudiobookDescription,
        teaserImage = PrhTeaserImage(teaserImage.url),
        authorNames = authorNames,
        duration = prhAudiobookDuration,
        bookshelf = bookshelf.toPrhBookshelf(),
    )
}

// LiveEvent

private fun TeaserLiveEvent.Images.toLiveEventTeaserImages(): LiveEventTeaserImages {
    // A missing artwork URL becomes an empty string rather than null, because both orientations
    // are always built.
    return LiveEventTeaserImages(
        artworkPortrait = LiveEventImage(imageUrl = this.artworkPortrait?.url ?: ""),
        artworkLandscape = LiveEventImage(imageUrl = this.artworkLandscape?.url ?: ""),
    )
}

/**
 * The tier is derived from the required permission rather than a tier field. Each timestamp is
 * passed on in its string form for conversion to local zoned time.
 */
fun TeaserLiveEvent.toLiveEventWidget(): TeaserWidgetLiveEvent = TeaserWidgetLiveEvent(
    id = this.id,
    mediaType = MediaType.LIVE_EVENT,
    mediaTier = LiveEventPermission.wrap(this.requiredPermission).toMediaTierFromPermission(),
    title = this.title,
    subtitle = liveEventDescription,
    images = this.images.toLiveEventTeaserImages(),
    eventCategory = this.eventCategory.name,
    eventSubCategory = this.eventSubCategory,
    availablePeriod = toLocalZonedDateTime(this.availableUntil.toString()),
    startTime = toLocalZonedDateTime(this.displayStreamStart.toString()),
    streamStart = toLocalZonedDateTime(this.streamStart.toString()),
    streamEnd = toLocalZonedDateTime(this.streamEnd.toString()),
    contentType = ContentType.LIVE_EVENT,
    rrn = this.contentId,
)

// LiveTv

fun TeaserLiveTvProgram.toLiveTvStation(): TeaserWidgetLiveTv.Station {
    // Identity and tier come from the station, not the program: the widget stands for the channel,
    // with the current program's title, times and image attached. Tier is PREMIUM only when
    // station.premium is true, otherwise FREE.
    return TeaserWidgetLiveTv.Station(
        id = station.id,
        mediaType = MediaType.LIVE_STREAM,
        mediaTier = if (station.premium) MediaTier.PREMIUM else MediaTier.FREE,
        contentType = ContentType.STATION,
        title = station.name,
        imageUrl = currentProgram.imageUrl,
        programTitle = title,
        programStart = start,
        programEnd = end,
        nextProgramTitle = "nextProgram",
        sendeanstalt = description,
    )
}

// Magazine Brand

fun TeaserMagazineBrand.toMagazineBrandWidget(): TeaserWidgetMagazineBrand {
    return TeaserWidgetMagazineBrand(
        rrn = this.rrn,
        brandName = name,
        limited = this.limited,
        categories = categories,
        darkLogoUrl = logoVariants.dark,
        lightLogoUrl = logoVariants.light,
        portraitUrl = this.visuals?.portrait,
    )
}

// Magazine Article

fun TeaserMagazineArticle.toMagazineArticleWidget(): TeaserWidgetMagazineArticle {
    // subscriptionRequired is the inverse of preview, so a preview article is marked as readable
    // without a subscription. A missing end date stays null rather than being parsed.
    return TeaserWidgetMagazineArticle(
        rrn = this.rrn,
        title = this.title,
        imageUrl = magazineArticleImage,
        articleTeaserText = magazineArticleDescription,
        readingTimeInMinutes = readingTimeInMinutes,
        publicationEndDate = publicationEndDate?.let(DateTimeUtils::parseServerDate),
        subscriptionRequired = !preview,
        brandName = issue.brand.name,
        brandDarkLogo = issue.brand.logo.dark,
        brandLightLogo = issue.brand.logo.light,
    )
}

// TopicWorld

fun TeaserTopicWorldV2.toTopicWorldWidget(): TeaserWidgetTopicWorld {
    return TeaserWidgetTopicWorld(
        id = this.id,
        title = this.title,
        description = this.topicWorldDescription,
        imageUrl = this.topicWorldImage.imageUrl,
        logoUrl = this.topicWorldImage.logo,
        pathUrl = this.path,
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
    imageUrl = image?.custom?.url ?: "",
    imageAltText = image?.custom?.altText ?: "",
    hasFirstFreeEpisode = this.firstFreeEpisode != null,
    false,
    categories = podcastCategories.items.firstOrNull()?.title,
)

/**
 * Entry point for the query result; delegates to the page-level mapper.
 */
fun GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Data.toTeaserRowsFromData(): List<TeaserRow> =
    detailsPageByRrn.toTeaserRows()
