package de.elletec.plus.ui.common.extensions

import android.content.Context
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerExternal
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerFormat
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveTvStation
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerMovie
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatch
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.common.utils.defaultHelper
import de.elletec.plus.ui.common.utils.formatEventTime

fun HeroBannerWatch.getWatchMetadata(context: Context): String = when (this) {
    is HeroBannerMovie -> {
        // Null from the join falls back to "". An absent first genre is passed as "".
        StringUtils.joinArrayWithSeparator(
            context,
            arrayOf(
                context.getString(R.string.watch_metadata_movie),
                genres.firstOrNull()?.title ?: "",
                productionYear,
                DateTimeUtils.formatDurationText(duration),
            ),
        ) ?: ""
    }

    is HeroBannerFormat -> {
        StringUtils.joinArrayWithSeparator(
            context,
            arrayOf(
                this.getFormatLabel(context),
                genres.firstOrNull()?.title ?: "",
                productionYear,
                this.getSeasonsText(context),
            ),
        ) ?: ""
    }

    is HeroBannerLiveEvent -> {
        StringUtils.joinArrayWithSeparator(
            context,
            arrayOf(
                if (subCategory.isEmpty()) category else subCategory,
                this.getLiveEventText(context),
            ),
        ) ?: ""
    }

    is HeroBannerLiveTvStation -> {
        StringUtils.joinArrayWithSeparator(
            context,
            arrayOf(
                category,
                stationName,
                defaultHelper.getEventTime(startTime, this.endTime).formatEventTime(context, true),
            ),
        ) ?: ""
    }

    is HeroBannerExternal -> this.subtitle
}

/**
 * Any format type other than SERIES or SHOW gets the generic format label.
 */
fun HeroBannerFormat.getFormatLabel(context: Context): String = when (this.formatType) {
    WatchFormatType.SERIES -> context.getString(R.string.watch_metadata_series)
    WatchFormatType.SHOW -> context.getString(R.string.watch_metadata_show)
    else -> context.getString(R.string.watch_metadata_format)
}

fun HeroBannerFormat.getSeasonsText(context: Context): String =
    if (this.numberOfOrdinalSeasons == 0) {
        ""
    } else {
        context.resources.getQuantityString(
            R.plurals.watch_metadata_seasons,
            this.numberOfOrdinalSeasons,
            this.numberOfOrdinalSeasons,
        )
    }

fun HeroBannerLiveEvent.getLiveEventText(context: Context): String =
    defaultHelper.getLiveEventTimeText(
        context,
        streamStart,
        displayStreamStart,
        streamEnd,
    )
