/*
 * Converts shared teaser widget entities into the UI TeaserData models used by teaser rows. The
 * public toTeaserData checks the widget's runtime type and hands it to a matching converter, most
 * of them private, each of which copies fields into one TeaserData subtype. Unrecognised widget
 * types give null. Listen widgets whose content is not a podcast also give null, so callers must
 * drop nulls. Most access flags come from hasAccessToMedia or isPremium, except magazine brands,
 * which are always accessible. Missing strings mostly fall back to "".
 */
package de.elletec.plus.ui.mobile.common.teaser

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDeezerAudiobookWithMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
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
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetTopicWorld
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchExternal
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.interactor.common.utils.DateTimeUtils

/**
 * The author is the first entry of authorNames, or "" when the list is empty. Access chooses
 * between the Deezer unlocked and locked states.
 */
private fun toDeezerAudiobookTeaser(teaser: TeaserWidgetDeezerAudiobookWithMetaData): AudiobookTeaserData =
    AudiobookTeaserData(
        id = teaser.id,
        title = teaser.teaserWidgetDeezer.title,
        metaData = AudiobookTeaserData.AudiobookMetadata.MPMetadata(
            authorName = teaser.teaserWidgetDeezer.authorNames.firstOrNull() ?: "",
        ),
        teaserImageUrl = teaser.teaserWidgetDeezer.teaserImageUrl,
        lockState = if (teaser.hasAccessToMedia)
            AudiobookTeaserData.LockState.DeezerUnlocked
        else
            AudiobookTeaserData.LockState.DeezerLocked,
    )

/**
 * This differs from the Deezer variant in three ways. The author entry is turned into a string
 * with toString. The image is the first URL of teaserImage.urls, or null when there is none.
 * Access maps to PrhRedeemable rather than to an unlocked state.
 */
private fun toPrhAudiobookTeaser(teaser: TeaserWidgetPrhAudiobookWithMetaData): AudiobookTeaserData =
    AudiobookTeaserData(
        id = teaser.id,
        title = teaser.teaserWidgetPrh.title,
        metaData = AudiobookTeaserData.AudiobookMetadata.MPMetadata(
            authorName = teaser.teaserWidgetPrh.authorNames.firstOrNull()?.toString() ?: "",
        ),
        teaserImageUrl = teaser.teaserWidgetPrh.teaserImage.urls.firstOrNull(),
        lockState = if (teaser.hasAccessToMedia)
            AudiobookTeaserData.LockState.PrhRedeemable
        else
            AudiobookTeaserData.LockState.PrhLocked,
    )

/**
 * Copies the external widget's fields one to one, and carries targetUrl over unchanged.
 */
private fun TeaserWidgetWatchExternal.toExternalTeaser(): ExternalTeaserData {
    return ExternalTeaserData(
        id = id,
        title = title,
        subtitle = subtitle,
        description = description,
        watchTeaserImages = watchTeaserImages,
        logo = logo,
        targetUrl = targetUrl,
    )
}

/**
 * Only podcast content gives a teaser, and the access flag comes from this wrapper rather than
 * from the podcast. Any other listen content returns null, which toTeaserData passes on.
 */
private fun TeaserWidgetListenWithMetaInfo.toListenTeaser(): PodcastTeaserData? = when (val listen = teaserWidgetListen) {
    is TeaserWidgetPodcast -> listen.toPodcastTeaser(hasAccessToMedia)
    else -> null
}

/**
 * The stream start, stream end and display start times go unchanged into the metadata. The
 * widget's teaserImages become the watch image.
 */
private fun TeaserWidgetLiveEvent.toLiveEventsTeaser(): LiveEventsTeaserData {
    return LiveEventsTeaserData(
        id = id,
        title = title,
        metaData = LiveEventsTeaserData.LiveEventsMetadata(
            subCategory = subCategory,
            streamStart = streamStart,
            streamEnd = streamEnd,
            displayStreamStart = displayStreamStart
        ),
        watchImage = teaserImages,
        hasAccess = hasAccessToMedia,
    )
}

/**
 * A null image becomes "". The label is chosen by MagazineLabel.forEndDate from the publication
 * end date.
 */
private fun TeaserWidgetMagazineArticle.toMagazineArticleTeaser() =
    MagazineTeaserData(
        id = id,
        title = title,
        metaData = MagazineTeaserData.MagazineMetadata.MPArticleMetadata(
            brandName = brandName
        ),
        magazineImage = image.orEmpty(),
        label = MagazineTeaserData.MagazineLabel.forEndDate(publicationEndDate),
        hasAccess = hasAccessToMedia,
    )

/**
 * Brands are always accessible and never labelled. The genre is the string form of the first
 * category, or "" when there are no categories. The title comes from name, and the dark logo is
 * used.
 */
private fun TeaserWidgetMagazineBrand.toMagazineBrandTeaser() =
    MagazineTeaserData(
        id = id,
        title = name,
        metaData = MagazineTeaserData.MagazineMetadata.MPBrandMetadata(
            genre = categories.firstOrNull()?.toString().orEmpty()
        ),
        magazineImage = visualPortrait.orEmpty(),
        label = MagazineTeaserData.MagazineLabel.None,
        logoUrl = logoDark,
        hasAccess = true,
    )

/**
 * Access mirrors isPremium. The metadata is the fixed artist marker, so no artist fields are read.
 */
fun TeaserWidgetMusicRound.toMusicRoundTeaser(): MusicTeaserData {
    return MusicTeaserData(
        id = id,
        title = title,
        metaData = MusicTeaserData.MusicMetadata.MPArtistMetadata,
        thumbnailUrl = thumbnailUrl,
        hasAccess = isPremium,
    )
}

fun TeaserWidgetMusicSquare.toMusicSquareTeaser(): MusicTeaserData {
    return MusicTeaserData(
        id = id,
        title = title,
        metaData = when (mediaType) {
            // Only ALBUM and PLAYLIST get metadata, and every other media type leaves metaData
            // null. An album without metaData gets "" as the artist name. A playlist without
            // metaData keeps a null track count.
            MediaType.ALBUM -> MusicTeaserData.MusicMetadata.MPAlbumMetadata(
                artistName = metaData?.artistName ?: "",
            )

            MediaType.PLAYLIST -> MusicTeaserData.MusicMetadata.MPPlaylistMetadata(
                tracksCount = metaData?.tracksCount,
            )

            else -> null
        },
        thumbnailUrl = thumbnailUrl,
        hasAccess = isPremium,
    )
}

/**
 * The artist name is "" when metaData or its artistName is missing.
 */
private fun TeaserWidgetMusicTrack.toMusicTrackTeaser(): MusicTeaserData =
    MusicTeaserData(
        id = id,
        title = title,
        metaData = MusicTeaserData.MusicMetadata.MPSongMetadata(
            artistName = metaData?.artistName.orEmpty()
        ),
        thumbnailUrl = thumbnailUrl,
        hasAccess = isPremium,
    )

/**
 * Access is passed in by toListenTeaser from the wrapper's hasAccessToMedia. The podcast's
 * category becomes the genre.
 */
private fun TeaserWidgetPodcast.toPodcastTeaser(hasAccess: Boolean) =
    PodcastTeaserData(
        id = id,
        title = title,
        metaData = PodcastTeaserData.PodcastMetadata.MPPodcastMetadata(
            genre = category,
        ),
        thumbnailUrl = thumbnailUrl,
        hasAccess = hasAccess,
    )

/**
 * isMultipurposeRow defaults to true and only reaches the watch conversion. For example, a
 * TeaserWidgetMusicSquare with mediaType PLAYLIST and tracksCount 12 becomes a MusicTeaserData
 * holding MPPlaylistMetadata with a track count of 12. Any type not listed here returns null.
 */
fun TeaserWidget.toTeaserData(isMultipurposeRow: Boolean = true): TeaserData? =
    when (this) {
        is TeaserWidgetWatchWithMetaInfo -> toWatchTeaser(isMultipurposeRow)
        is TeaserWidgetDeezerAudiobookWithMetaData -> toDeezerAudiobookTeaser(this)
        is TeaserWidgetPrhAudiobookWithMetaData -> toPrhAudiobookTeaser(this)
        is TeaserWidgetMusicRound -> toMusicRoundTeaser()
        is TeaserWidgetMusicSquare -> toMusicSquareTeaser()
        is TeaserWidgetMusicTrack -> toMusicTrackTeaser()
        is TeaserWidgetListenWithMetaInfo -> toListenTeaser()
        is TeaserWidgetMagazineBrand -> toMagazineBrandTeaser()
        is TeaserWidgetMagazineArticle -> toMagazineArticleTeaser()
        is TeaserWidgetLiveEvent -> toLiveEventsTeaser()
        is TeaserWidgetWatchExternal -> toExternalTeaser()
        is TeaserWidgetTopicWorld -> toTopicWorldTeaser()
        else -> null
    }

/**
 * Copies the topic world fields unchanged, with logo going into logoUrl and path kept for
 * navigation.
 */
private fun TeaserWidgetTopicWorld.toTopicWorldTeaser(): TopicWorldTeaserData = TopicWorldTeaserData(
    id = id,
    title = title,
    description = description,
    imageUrl = imageUrl,
    logoUrl = logo,
    path = path,
)
