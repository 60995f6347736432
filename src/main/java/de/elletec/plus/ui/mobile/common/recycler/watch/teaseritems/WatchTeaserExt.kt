package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.content.Context
import androidx.viewbinding.ViewBinding
import de.elletec.plus.entities.common.SeasonType
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatLibrary
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovieLibrary
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.extensions.resources
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.R

/**
 * Compute the format content type label based on [WatchFormatType].
 * The label is only returned for formats with ordinal seasons and when [showContentType] is set.
 *
 * @param context App context for resource fetching.
 * @param showContentType Whether to display or not this label.
 * @return The formatted label ready to display in the watch item UI.
 */
fun TeaserWidgetFormatLibrary.getContentTypeLabel(
    context: Context,
    showContentType: Boolean,
): String {
    // Only SHOW and SERIES have a prefix; every other format type yields an empty string.
    val prefix =
        when (teaserWidgetFormat.formatType) {
            WatchFormatType.SHOW -> context.getString(R.string.media_type_show)
            WatchFormatType.SERIES -> context.getString(R.string.media_type_series)
            else -> ""
        }
    // Both conditions must hold. Otherwise the result is an empty string, even for SHOW or SERIES.
    val shouldShow =
        teaserWidgetFormat.seasonType == SeasonType.ORDINAL && showContentType
    return if (shouldShow) {
        prefix
    } else {
        ""
    }
}

/**
 * Compute the formatted movie item details.
 *
 * @param context App context for resource fetching.
 * @param showContentType Whether to display or not the movie label.
 * @return The formatted label ready to display in the watch item UI.
 */
fun TeaserWidgetMovieLibrary.getMovieLabel(
    context: Context,
    showContentType: Boolean,
): String? {
    val duration =
        DateTimeUtils.formatDurationText(
            secondsToFormat = teaserWidgetMovie.duration,
        )
    // When showContentType is false, the prefix is null rather than empty, so it is passed to the
    // join as null.
    val prefix =
        if (showContentType) {
            context.getString(R.string.media_type_movie)
        } else {
            null
        }

    // With an empty duration the prefix alone is returned. The result is null only when there is
    // no duration text and showContentType is false.
    return if (duration.isNotEmpty()) {
        StringUtils.joinArrayWithSeparator(
            context = context,
            strings = arrayOf(prefix.orEmpty(), duration),
        )
    } else {
        prefix
    }
}

/**
 * Function to return an image size according to the device type.
 * Tablets use the widescreen ratio, other devices the vertical one.
 *
 * @param isTablet If true, we generate the tablet resolution for an image.
 * @return The calculated image size.
 */
fun ViewBinding.getImageSize(isTablet: Boolean): ImageSizePx {
    // Both branches measure from the same width dimension with RatioBase.Width. Only the ratio
    // resource differs, widescreen on tablets and vertical otherwise, so the height changes while
    // the width stays fixed.
    if (isTablet) {
        // ...tablet layout
        return ImageDimenRatioWithBase(
            dimenRatio = R.string.dimension_ratio_widescreen_standard,
            baseValue = R.dimen.teaser_item_image_width,
            ratioBase = RatioBase.Width,
        ).toImageSizePx(resources)
    } else { // ...mobile layout
        return ImageDimenRatioWithBase(
            dimenRatio = R.string.dimension_ratio_vertical,
            baseValue = R.dimen.teaser_item_image_width,
            ratioBase = RatioBase.Width,
        ).toImageSizePx(resources)
    }
}
