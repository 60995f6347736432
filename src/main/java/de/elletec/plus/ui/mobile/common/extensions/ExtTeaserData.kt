/*
 * Builds the one-line metadata text shown under each kind of teaser. It collects a category tag
 * from string resources plus the item's optional fields and joins them through
 * StringUtils.joinListWithSeparator. Formatters for metadata with several variants choose their
 * parts with a when over the subtype. listOfNotNull drops absent fields, so a missing author,
 * genre or time shortens the line instead of leaving a gap. The audiobook, live TV, live event and
 * music formatters turn a null join result into an empty string, while the magazine and podcast
 * formatters return String? and pass null on.
 */
package de.elletec.plus.ui.mobile.common.extensions

import android.content.Context
import de.elletec.plus.entities.common.SeasonType
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.common.utils.defaultHelper
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.teaser.AudiobookTeaserData
import de.elletec.plus.ui.mobile.common.teaser.LiveEventsTeaserData
import de.elletec.plus.ui.mobile.common.teaser.LiveTvProgramTeaserData
import de.elletec.plus.ui.mobile.common.teaser.MagazineTeaserData
import de.elletec.plus.ui.mobile.common.teaser.MusicTeaserData
import de.elletec.plus.ui.mobile.common.teaser.PodcastTeaserData
import de.elletec.plus.ui.mobile.common.teaser.WatchTeaserData

/**
 * joinListWithSeparator returns a nullable result; an empty string replaces null so callers always get a
 * String.
 */
fun LiveTvProgramTeaserData.LiveTvMetadata.formatLiveTvMetadata(context: Context): String {
    // The time text becomes the last entry, after the TV tag and the description, and a null
    // description is dropped.
    val programTime = defaultHelper.getEventTimeText(context, programStart, programEnd)
    return StringUtils.joinListWithSeparator(
        context, listOfNotNull(
        context.getString(R.string.tag_video_tv),
        description,
        programTime
    )) ?: ""
}


fun AudiobookTeaserData.AudiobookMetadata.formatAudiobookMetadata(context: Context): String =
    when (this) {
        is AudiobookTeaserData.AudiobookMetadata.DetailsMetadata -> {
            // The details variant shows only the author with no tag, and a null author gives an
            // empty string.
            authorName ?: ""
        }

        is AudiobookTeaserData.AudiobookMetadata.MPMetadata -> {
            // Example: when authorName is null, only the audiobook tag is left in the list.
            StringUtils.joinListWithSeparator(
                context, listOfNotNull(
                context.getString(R.string.tag_audiobooks),
                authorName
            )) ?: ""
        }
    }

fun LiveEventsTeaserData.LiveEventsMetadata.formatLiveEventsMetadata(context: Context): String {
    // The helper receives streamStart, displayStreamStart and streamEnd, and its result follows
    // the TV tag and subCategory.
    val eventTime = defaultHelper.getEventTimeTextForDisplay(
        context,
        streamStart,
        displayStreamStart,
        streamEnd
    )
    return StringUtils.joinListWithSeparator(
        context, listOfNotNull(
        context.getString(R.string.tag_video_tv),
        subCategory,
        eventTime
    )) ?: ""
}

/**
 * Unlike most formatters here, null from joinListWithSeparator is returned as is, so callers must handle it.
 */
fun MagazineTeaserData.MagazineMetadata.formatMagazineMetadata(context: Context): String? =
    when (this) {
        is MagazineTeaserData.MagazineMetadata.MPBrandMetadata -> {
            // Brand teasers always contain the magazine tag and the brand label, and genre is
            // added when present.
            StringUtils.joinListWithSeparator(
                context, listOfNotNull(
                context.getString(R.string.tag_magazine),
                context.getString(R.string.magazine_brand),
                genre
            ))
        }

        is MagazineTeaserData.MagazineMetadata.MPArticleMetadata -> {
            // Article teasers end with the brand name in place of a genre.
            StringUtils.joinListWithSeparator(
                context, listOfNotNull(
                context.getString(R.string.tag_magazine),
                context.getString(R.string.magazine_article),
                brandName
            ))
        }
    }

fun MusicTeaserData.MusicMetadata.formatMusicMetadata(context: Context): String =
    when (this) {

        is MusicTeaserData.MusicMetadata.MPArtistMetadata -> {
            // Artist teasers use only the two fixed labels and no field of the item.
            StringUtils.joinListWithSeparator(
                context, listOfNotNull(
                context.getString(R.string.tag_music),
                context.getString(R.string.music_artist_title)
            )) ?: ""
        }

        is MusicTeaserData.MusicMetadata.MPAlbumMetadata -> {
            StringUtils.joinListWithSeparator(
                context, listOfNotNull(
                context.getString(R.string.tag_music),
                context.getString(R.string.music_album),
                artistName
            )) ?: ""
        }

        is MusicTeaserData.MusicMetadata.MPPlaylistMetadata -> {
            // Here the tag and the playlist label are always present, and only the track count is
            // optional.
            StringUtils.joinListWithSeparator(
                context, listOfNotNull(
                context.getString(R.string.tag_music),
                context.getString(R.string.music_playlist),
                tracksCount?.let {
                    // A null tracksCount drops this entry. Otherwise the count fills the
                    // music_playlist_details_songs format string, so 12 is put into that text.
                    context.getString(R.string.music_playlist_details_songs, it)
                }
            )) ?: ""
        }

        is MusicTeaserData.MusicMetadata.MPSongMetadata -> {
            // Like albums, song teasers end with artistName, which is left out when null.
            StringUtils.joinListWithSeparator(
                context, listOfNotNull(
                context.getString(R.string.tag_music),
                context.getString(R.string.music_track_title),
                artistName
            )) ?: ""
        }
    }

/**
 * Returns String? because the details variant passes genre through unchanged and the other variant
 * keeps a null join result.
 */
fun PodcastTeaserData.PodcastMetadata.formatPodcastMetadata(context: Context): String? =
    when (this) {
        is PodcastTeaserData.PodcastMetadata.DetailsPodcastMetadata -> {
            // No tag is added for details metadata, so a null genre stays null.
            genre
        }

        is PodcastTeaserData.PodcastMetadata.MPPodcastMetadata -> {
            // The podcast tag comes first, followed by genre when present.
            StringUtils.joinListWithSeparator(
                context, listOfNotNull(
                context.getString(R.string.tag_podcast),
                genre
            ))
        }
    }
