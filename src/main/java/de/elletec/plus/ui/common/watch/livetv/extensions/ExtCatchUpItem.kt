/*
 * Builds display text, image URL and title for catch-up items, which are either Epg or Vod.
 * formatCatchUpInfo joins the air time with two Vod-only parts: an episode label from
 * vodEpisodeInfo for series and shows, and an age-rating string. getImageUrl and getTeaserTitle
 * prefer Vod metadata over the item's own fields.
 */
package de.elletec.plus.ui.common.watch.livetv.extensions

import android.content.Context
import android.util.Size
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.functionality.watch.livetv.entities.EpgItemType
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.common.watch.livetv.R

fun CatchUpItem.formatCatchUpInfo(context: Context): String {
    val time = formatAirtime(context)
    // Epg items only show the air time. Vod items always add an age-restriction string, and also
    // an episode label when the type is SERIES or SHOW.
    val (episodeInfo, ageRestriction) = when (this) {
        is CatchUpItem.Epg -> Pair(null, null)
        is CatchUpItem.Vod -> {
            val episodeInfo = when (type) {
                EpgItemType.MOVIE,
                EpgItemType.UNKNOWN -> null
                EpgItemType.SERIES,
                EpgItemType.SHOW -> vodEpisodeInfo(this, context)
            }
            Pair(episodeInfo, context.getString(R.string.live_tv_age_restriction_format, vodMetaData.ageRating))
        }
    }
    // listOfNotNull drops absent parts before joining; if the joiner returns null, the plain air
    // time is used.
    return StringUtils.joinArrayWithSeparator(context, listOfNotNull(time, episodeInfo, ageRestriction).toTypedArray()) ?: time
}

fun CatchUpItem.getImageUrl(imageSize: Size): String? {
    return when (this) {
        is CatchUpItem.Epg -> imageUrl
        is CatchUpItem.Vod -> {
            // An aspect ratio above 1 means wider than tall, e.g. 1280x720 gives about 1.78 and
            // picks landscape; a square size picks portrait.
            val teaserImageUrl = if (imageSize.aspectRatio > 1.0f) {
                vodMetaData.imageUrlLandscape
            } else {
                vodMetaData.imageUrlPortrait
            }
            // Falls back to the item's own imageUrl when the chosen orientation has no URL.
            teaserImageUrl ?: imageUrl
        }
    }
}

fun CatchUpItem.getTeaserTitle(): String {
    return when (this) {
        is CatchUpItem.Epg -> title
        is CatchUpItem.Vod -> vodMetaData.title
    }
}

private fun vodEpisodeInfo(vod: CatchUpItem.Vod, context: Context): String? {
    // Without episode metadata there is no episode label at all.
    val episodeMetadata = vod.vodMetaData.episodeMetadata ?: return null
    val episodeInfo = episodeMetadata.episodeNumber.let { context.getString(R.string.live_tv_catch_up_episode_number, it) }
    // seasonTitleOverride wins over the numbered season. Tablets and TV devices get the long
    // season format, other devices the short one.
    val seasonInfo = episodeMetadata.seasonTitleOverride ?: episodeMetadata.seasonNumber?.let { seasonNumber ->
        context.getString(
            if (DeviceUtils.isTabletDevice(context) || DeviceUtils.isTvDevice(context)) {
                R.string.live_tv_catch_up_season_number
            } else {
                R.string.live_tv_catch_up_season_number_short
            },
            seasonNumber
        )
    }
    // Produces "season, episode"; without any season information only the episode label remains.
    return listOfNotNull(
        seasonInfo,
        episodeInfo
    ).joinToString(", ")
}

/**
 * Both start and end go through DateTimeUtils local-time formatting before being inserted into the
 * air-time format.
 */
private fun CatchUpItem.formatAirtime(context: Context): String {
    val formattedStartTime = with(DateTimeUtils) { formatTime(toLocalDateTime(start)) }
    val formattedEndTime = with(DateTimeUtils) { formatTime(toLocalDateTime(end)) }
    return context.getString(R.string.live_tv_airtime_format, formattedStartTime, formattedEndTime)
}
