/*
 * Turns teaser widget entities into the UI teaser data models, with one extension function per
 * widget kind. `widgetToTeaser` is the entry point: it matches the widget's runtime type and hands
 * it to the matching mapper. The watch and listen wrappers look one level deeper at the content
 * they carry. Any widget type or nested content with no mapper becomes null. No state is shared,
 * so the functions can be called in any order.
 */
package de.elletec.plus.ui.mobile.formatdetails.viewmodel

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDeezerAudiobookWithMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineArticle
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineBrand
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicTrack
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPrhAudiobookWithMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchExternal
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.mobile.common.teaser.AudiobookTeaserData
import de.elletec.plus.ui.mobile.common.teaser.ExternalTeaserData
import de.elletec.plus.ui.mobile.common.teaser.LiveEventsTeaserData
import de.elletec.plus.ui.mobile.common.teaser.LiveTvProgramTeaserData
import de.elletec.plus.ui.mobile.common.teaser.MagazineTeaserData
import de.elletec.plus.ui.mobile.common.teaser.MusicTeaserData
import de.elletec.plus.ui.mobile.common.teaser.PodcastTeaserData
import de.elletec.plus.ui.mobile.common.teaser.TeaserData
import de.elletec.plus.ui.mobile.common.teaser.WatchTeaserData

/**
 * Only the first author is kept, and an empty author list gives an empty string. The unlock flag
 * picks between the two Deezer lock states.
 */
internal fun TeaserWidgetDeezerAudiobookWithMetaData.deezerAudiobookToTeaser() = AudiobookTeaserData(
    id = id,
    title = info.title,
    metadata = AudiobookTeaserData.AudiobookMetadata.MPMetadata(info.authors.firstOrNull() ?: ""),
    subtitleInput = info.subtitle,
    lockState = if (isUnlocked) AudiobookTeaserData.LockState.DeezerUnlocked
    else AudiobookTeaserData.LockState.DeezerLocked
)

/**
 * Same shape as the Deezer mapper, but the unlock flag picks a PRH state. An unlocked book maps to
 * PrhRedeemable, not to an unlocked state.
 */
internal fun TeaserWidgetPrhAudiobookWithMetaData.prhAudiobookToTeaser() = AudiobookTeaserData(
    id = id,
    title = info.title,
    metadata = AudiobookTeaserData.AudiobookMetadata.MPMetadata(info.authors.firstOrNull() ?: ""),
    subtitleInput = info.subtitle,
    lockState = if (isUnlocked) AudiobookTeaserData.LockState.PrhRedeemable
    else AudiobookTeaserData.LockState.PrhLocked
)

/**
 * Dispatches on the wrapped `vod`. A movie keeps its plain title and fsk and never gets a full HD
 * image. A format uses its display title and display fsk and carries `fullHdImage`. Both take the
 * wrapper's `images` and only their first genre, which may be null. A live TV station goes to the
 * station mapper. Any other vod yields null, so callers must handle a missing teaser.
 */
internal fun TeaserWidgetWatchWithMetaInfo.watchWithMetaToTeaser(): TeaserData? = when (val vod = this.vod) {
    is TeaserWidgetMovie -> WatchTeaserData(
        id = vod.id,
        title = vod.title,
        metadata = WatchTeaserData.WatchMetadata.MPMovieMetadata(vod.genres.firstOrNull()),
        progressOverride = vod.progressOverride(),
        fsk = vod.fsk,
        watchTeaserImages = images,
        fullHdImage = null
    )
    is TeaserWidgetFormat -> WatchTeaserData(
        id = vod.id,
        title = vod.displayTitle,
        metadata = WatchTeaserData.WatchMetadata.MPFormatMetadata(vod.genres.firstOrNull()),
        progressOverride = vod.progressOverride(),
        fsk = vod.displayFsk,
        watchTeaserImages = images,
        fullHdImage = vod.fullHdImage
    )
    is TeaserWidgetLiveTv.Station -> vod.liveTvStationToTeaser()
    else -> null
}

/**
 * Copies every field one to one, with no fallbacks or type checks.
 */
internal fun TeaserWidgetWatchExternal.externalWatchToTeaser() = ExternalTeaserData(
    id = id,
    title = title,
    subtitle = subtitle,
    brand = brand,
    images = images,
    image = image,
    label = label
)

/**
 * Only podcast content is mapped, and any other listen type returns null. The wrapper's
 * `hasAccess` is passed down because the podcast entity does not hold it.
 */
internal fun TeaserWidgetListenWithMetaInfo.listenWithMetaToTeaser(): PodcastTeaserData? =
    when (val listen = this.listen) {
        is TeaserWidgetPodcast -> listen.podcastToTeaser(hasAccess)
        else -> null
    }

/**
 * Access is supplied by the caller. The metadata holds only the release date.
 */
internal fun TeaserWidgetPodcast.podcastToTeaser(hasAccess: Boolean) = PodcastTeaserData(
    id = id,
    title = title,
    metaData = PodcastTeaserData.PodcastMetadata.MPPodcastMetadata(releaseDate),
    image = image,
    hasAccess = hasAccess
)

/**
 * After the named `id`, the remaining arguments are positional. Reordering the
 * `LiveEventsTeaserData` constructor parameters would silently change which value lands where.
 */
internal fun TeaserWidgetLiveEvent.liveEventToTeaser() = LiveEventsTeaserData(
    id = id,
    image,
    LiveEventsTeaserData.LiveEventsMetadata(title, eventTitle, startTime, timezone),
    startDate,
    startLabel
)

/**
 * A missing label, title or time zone becomes an empty string. The start and end times are
 * stringified and then passed through `DateTimeUtils.formatDateTime`. Premium is true only for
 * `MediaTier.PREMIUM`, and any other tier maps to false.
 */
internal fun TeaserWidgetLiveTv.Station.liveTvStationToTeaser() = LiveTvProgramTeaserData(
    id = id,
    image = label ?: "",
    metaData = LiveTvProgramTeaserData.LiveTvMetadata(
        title = title ?: "",
        startTime = DateTimeUtils.formatDateTime(startTime.toString()),
        endTime = DateTimeUtils.formatDateTime(endTime.toString())
    ),
    timeZone = timeZoneId ?: "",
    isPremium = tier == MediaTier.PREMIUM
)

/**
 * A track's metadata is its artist, or an empty string when the metadata or the artist is null.
 */
internal fun TeaserWidgetMusicTrack.musicTrackToTeaser() =
    MusicTeaserData(
        id = id,
        title = title,
        pictures = pictures,
        metaData = MusicTeaserData.MusicMetadata.MPSongMetadata(metaData?.artist ?: ""),
        isHorizontal = isHorizontal
    )

/**
 * Round items always get the fixed artist metadata, with no per-item data.
 */
internal fun TeaserWidgetMusicRound.musicRoundToTeaser() =
    MusicTeaserData(
        id = id,
        title = title,
        pictures = pictures,
        metaData = MusicTeaserData.MusicMetadata.MPArtistMetadata,
        isHorizontal = isHorizontal
    )

/**
 * The metadata depends on the media type, and every type except album and playlist gets null
 * metadata.
 */
internal fun TeaserWidgetMusicSquare.musicSquareToTeaser() =
    MusicTeaserData(
        id = id,
        title = title,
        pictures = pictures,
        metaData = when (mediaType) {
            // Albums show the artist, with an empty string when it is absent.
            MediaType.ALBUM -> MusicTeaserData.MusicMetadata.MPAlbumMetadata(
                metaData?.artist ?: ""
            )
            // Playlists pass the catch phrase through, and it may stay null.
            MediaType.PLAYLIST -> MusicTeaserData.MusicMetadata.MPPlaylistMetadata(
                metaData?.catchPhrase
            )
            else -> null
        },
        isHorizontal = isHorizontal
    )

/**
 * The article's `header` becomes the title and a null `teaser` becomes empty. The label is always
 * wrapped as Limited, and no image is set.
 */
internal fun TeaserWidgetMagazineArticle.magazineArticleToTeaser() =
    MagazineTeaserData(
        id = id,
        title = header,
        metaData = MagazineTeaserData.MagazineMetadata.MPArticleMetadata(typographicTime),
        subtitleInput = teaser ?: "",
        label = MagazineTeaserData.MagazineLabel.Limited(label),
        isPremium = isPremium
    )

/**
 * Brands always have no label and are always marked premium. Only the first writer is shown, with
 * an empty string when there is none.
 */
internal fun TeaserWidgetMagazineBrand.magazineBrandToTeaser() =
    MagazineTeaserData(
        id = id,
        title = title,
        metaData = MagazineTeaserData.MagazineMetadata.MPBrandMetadata(writers.firstOrNull() ?: ""),
        subtitleInput = teaser ?: "",
        label = MagazineTeaserData.MagazineLabel.None,
        image = image,
        isPremium = true
    )

/**
 * Kotlin checks the branches in order and uses the first type that matches. A null result means
 * either an unmapped widget type or nested content that its mapper rejected.
 */
fun TeaserWidget.widgetToTeaser(): TeaserData? = when (this) {
    is TeaserWidgetWatchWithMetaInfo -> watchWithMetaToTeaser()
    is TeaserWidgetDeezerAudiobookWithMetaData -> deezerAudiobookToTeaser()
    is TeaserWidgetPrhAudiobookWithMetaData -> prhAudiobookToTeaser()
    is TeaserWidgetMusicRound -> musicRoundToTeaser()
    is TeaserWidgetMusicSquare -> musicSquareToTeaser()
    is TeaserWidgetMusicTrack -> musicTrackToTeaser()
    is TeaserWidgetListenWithMetaInfo -> listenWithMetaToTeaser()
    is TeaserWidgetMagazineBrand -> magazineBrandToTeaser()
    is TeaserWidgetMagazineArticle -> magazineArticleToTeaser()
    is TeaserWidgetLiveEvent -> liveEventToTeaser()
    is TeaserWidgetWatchExternal -> externalWatchToTeaser()
    else -> null
}
