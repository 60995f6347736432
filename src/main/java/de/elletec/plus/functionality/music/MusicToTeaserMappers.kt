/*
 * Converts music page rows and widgets, and music entities such as albums, artists, playlists and
 * flow moods, into teaser widget models. Row mapping resolves each widget's media type from its
 * id, falling back to the row's type and subtype, then picks the widget class from the widget's
 * layout. Square and round page widgets carry the content id parsed from the widget id, while
 * static and information widgets carry none. Each entity mapper sets a fixed media type, and
 * toTeaserWidgetMusicStandard dispatches among three of them.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.AlbumType
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.DeezerFlowMood
import de.elletec.plus.functionality.music.entities.DeezerFlowMoodAssets
import de.elletec.plus.functionality.music.entities.MusicEntity
import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.music.entities.MusicRrnParser
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.SmartTrackPlaylist
import de.elletec.plus.functionality.shared.teaser.entities.LayoutType
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadState
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicInformation
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStatic

/**
 * The media type parsed from the widget id wins; the row is consulted only when parsing yields
 * null. Example: a widget in a RADIO row whose id gives no media type becomes RADIO_STATION
 * whatever the subtype, while one in a non-radio row with subtype ALBUM becomes ALBUM.
 */
private fun MusicPage.Widget.resolveMediaType(
    rowType: MusicPage.RowType,
    rowSubType: MusicPage.RowSubType
): MediaType? = MusicRrnParser(id).mediaType ?: when (rowType) {
    MusicPage.RowType.RADIO -> MediaType.RADIO_STATION
    else -> when (rowSubType) {
        MusicPage.RowSubType.ARTIST -> MediaType.ARTIST
        MusicPage.RowSubType.ALBUM -> MediaType.ALBUM
        // Both playlist subtypes map to PLAYLIST; any other subtype leaves the media type null.
        MusicPage.RowSubType.ARTIST_PLAYLIST,
        MusicPage.RowSubType.PLAYLIST -> MediaType.PLAYLIST
        else -> null
    }
}

/**
 * Every widget is resolved against this row's type and subtype, so the same widget can map
 * differently in another row.
 */
fun MusicPage.Row.toTeaserRowMusic() = TeaserRowMusic(
    headline = title,
    widgets = widgets.map { it.toTeaserWidgetMusicBase(it.resolveMediaType(type, subType)) },
    layout = layout,
    showMoreTarget = showMoreTarget,
    id = id,
)

/**
 * The when covers every layout constant, so a new layout needs a new branch here; mediaType
 * affects only the SQUARE and ROUND results.
 */
fun MusicPage.Widget.toTeaserWidgetMusicBase(mediaType: MediaType?): TeaserWidgetMusicBase =
    when (layout) {
        MusicPage.WidgetLayout.WIDE -> {
            TeaserWidgetMusicStatic(
                title = title,
                thumbnailUrl = image,
                variant = variant,
                universalLink = universalLink,
                trackingData = trackingData
            )
        }
        // The widget's title becomes the description and its headline the button text; only
        // INFORMATION_HEADER gets the HEADER layout.
        MusicPage.WidgetLayout.INFORMATION,
        MusicPage.WidgetLayout.INFORMATION_HEADER -> {
            val layoutType = if (layout == MusicPage.WidgetLayout.INFORMATION_HEADER)
                LayoutType.HEADER else
                LayoutType.STANDARD
            TeaserWidgetMusicInformation(
                description = title,
                thumbnailUrl = image,
                thumbnailUrlSmall = imageSmall,
                layout = layoutType,
                buttonText = headline,
                universalLink = universalLink,
                trackingData = trackingData
            )
        }
        MusicPage.WidgetLayout.SQUARE -> {
            // For radio stations both subtitles come from the radio station data and are null when
            // it is absent; the description comes from presentedBy for every media type, so it is
            // null whenever no radio station is attached.
            TeaserWidgetMusicSquare(
                id = MusicRrnParser(id).contentId,
                title = title,
                headline = headline,
                subTitleOne = if (mediaType == MediaType.RADIO_STATION)
                    radioStation?.artistName else
                    subTitleOne,
                subTitleTwo = if (mediaType == MediaType.RADIO_STATION)
                    radioStation?.trackTitle else
                    subTitleTwo,
                thumbnailUrl = image,
                description = radioStation?.presentedBy,
                mediaType = mediaType,
                metaData = metaData
            )
        }
        MusicPage.WidgetLayout.ROUND -> {
            // Round widgets keep only the parsed content id, title, image and media type.
            val contentId = MusicRrnParser(id).contentId
            TeaserWidgetMusicRound(
                id = contentId,
                title = title,
                thumbnailUrl = image,
                mediaType = mediaType
            )
        }
    }

/**
 * Unlike page widgets, the artist id is used as is, without parsing.
 */
fun Artist.toTeaserWidgetMusicRound() = TeaserWidgetMusicRound(
    id = id,
    title = name,
    thumbnailUrl = pictures,
    mediaType = MediaType.ARTIST
)

/**
 * The album's type must exactly match an AlbumType constant name, otherwise valueOf throws
 * IllegalArgumentException. With no artists, the description falls back to the title, and the
 * metadata artists string is empty.
 */
fun Album.albumToTeaser(
    isOffline: Boolean = false,
    downloadState: TeaserWidgetDownloadState? = null
) = TeaserWidgetMusicSquare(
    id = id,
    title = title,
    description = artists.firstOrNull()?.name ?: title,
    thumbnailUrl = pictures,
    mediaType = MediaType.ALBUM,
    metaData = TeaserMetaData(
        duration = duration,
        tracksCount = tracksCount,
        releaseDate = releaseDate,
        artistName = artists.joinToString { it.name }
    ),
    albumType = AlbumType.valueOf(type),
    isOffline = isOffline,
    downloadState = downloadState
)

/**
 * The dark or light image is used only when both are present. Otherwise the first asset's pictures
 * are used, or null when assets are absent or empty.
 */
fun DeezerFlowMood.deezerFlowMoodToTeaser(isDarkModeEnabled: Boolean) = TeaserWidgetMusicSquare(
    id = id,
    title = title,
    thumbnailUrl = darkImage?.let { dark -> lightImage?.let { light ->
        if (isDarkModeEnabled)
            // The chosen image fills every size slot, so small through extraLarge all show one
            // picture.
            MusicPictures(
                small = dark,
                medium = dark,
                large = dark,
                extraLarge = dark
            ) else
            MusicPictures(
                small = light,
                medium = light,
                large = light,
                extraLarge = light
            )
    }
    } ?: assets?.map { it.toMusicPictures() }?.firstOrNull(),
    mediaType = MediaType.DEEZER_FLOW_MOOD,
)

/**
 * Each size takes the first entry of its list, or null when that list is empty.
 */
fun DeezerFlowMoodAssets.toMusicPictures() = MusicPictures(
    icon = icon.firstOrNull(),
    small = small.firstOrNull(),
    medium = medium.firstOrNull(),
    large = large.firstOrNull(),
    extraLarge = extraLarge.firstOrNull()
)

/**
 * Metadata carries only track count and duration, with no release date or artist name.
 */
fun Playlist.playlistToTeaser(
    isOffline: Boolean = false,
    downloadState: TeaserWidgetDownloadState? = null
) = TeaserWidgetMusicSquare(
    id = id,
    title = title,
    thumbnailUrl = pictures,
    description = description,
    mediaType = MediaType.PLAYLIST,
    isOffline = isOffline,
    metaData = TeaserMetaData(
        tracksCount = tracksCount,
        duration = duration,
    ),
    downloadState = downloadState
)

/**
 * Smart track playlists get no metadata and no offline or download state.
 */
fun SmartTrackPlaylist.smartTrackPlaylistToTeaser() = TeaserWidgetMusicSquare(
    id = id,
    title = title,
    thumbnailUrl = pictures,
    description = description,
    mediaType = MediaType.PLAYLIST_SMART_TRACK,
)

/**
 * Albums and playlists become square widgets with default offline and download values, artists
 * become round widgets; any other entity throws IllegalStateException.
 */
fun MusicEntity.toTeaserWidgetMusicStandard(): TeaserWidgetMusicStandard {
    return when (this) {
        is Album -> this.albumToTeaser()
        is Artist -> this.toTeaserWidgetMusicRound()
        is Playlist -> this.playlistToTeaser()
        else -> error("not supported type: ${this::class.java}")
    }
}
