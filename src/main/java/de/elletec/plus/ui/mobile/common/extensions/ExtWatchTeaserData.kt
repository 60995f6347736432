package de.elletec.plus.ui.mobile.common.extensions

import android.content.Context
import de.elletec.plus.entities.common.SeasonType
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.teaser.WatchTeaserData

// The watch teaser's meta line, moved here from ExtTeaserData.kt (out: its live TV and live event lines call
// LiveEventHelper members that stand nowhere).

/**
 * watchFormatType is read only for MPFormatMetadata; the other kinds ignore it.
 */
fun WatchTeaserData.WatchMetadata.formatWatchMetadata(
    context: Context,
    watchFormatType: WatchFormatType?
): String =
    when (this) {
        is WatchTeaserData.WatchMetadata.FormatMetadata -> {
            // A missing genre is passed as an empty string rather than null.
            StringUtils.joinListWithSeparator(
                context,
                listOfNotNull(
                seasonType?.let {
                    // Only ordinal seasons add a season title; other or missing season types pass
                    // null.
                    if (it == SeasonType.ORDINAL) StringUtils.formatSeasonsCount(
                        context,
                        seasonCount
                    ) else null
                },
                genre?.title ?: ""
            )) ?: ""
        }

        is WatchTeaserData.WatchMetadata.MovieMetadata -> {
            // Movie details show the genre alone, without a tag.
            genre?.title ?: ""
        }

        is WatchTeaserData.WatchMetadata.MPMovieMetadata -> {
            StringUtils.joinListWithSeparator(
                context,
                listOfNotNull(
                context.getString(R.string.tag_video_tv),
                context.getString(R.string.media_type_movie),
                genre?.title ?: ""
            )) ?: ""
        }

        is WatchTeaserData.WatchMetadata.MPFormatMetadata -> {
            val tag = context.getString(R.string.tag_video_tv)
            // A null and an unlisted format type both fall back to watch_metadata_format.
            val type = watchFormatType?.let {
                when (it) {
                    WatchFormatType.SHOW -> context.getString(R.string.watch_metadata_show)
                    WatchFormatType.SERIES -> context.getString(R.string.watch_metadata_series)
                    else -> context.getString(R.string.watch_metadata_format)
                }
            } ?: context.getString(R.string.watch_metadata_format)
            StringUtils.joinListWithSeparator(
                context,
                listOfNotNull(
                tag,
                type,
                genre?.title ?: ""
            )) ?: ""
        }
    }
