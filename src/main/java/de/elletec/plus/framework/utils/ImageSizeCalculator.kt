/*
 * Converts ImageUnit size descriptions into pixel sizes, using the resources and window of the
 * activity that RtlPlusActivityLifecycleCallbacks reports as current. getImageSizeForImageType
 * handles each variant differently. Fixed dimension resources are read directly. Ratio-only units
 * scale the ratio against the window width or height. Ratio units with a base resource or a base
 * pixel value scale against that base. When there is no current activity, a ratio part is zero, or
 * the base is zero, it returns IMAGE_SIZE_DEFAULT.
 */
package de.elletec.plus.framework.utils

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import de.elletec.plus.entities.imagesize.IMAGE_SIZE_DEFAULT
import de.elletec.plus.entities.imagesize.ImageDP
import de.elletec.plus.entities.imagesize.ImageDimenRatio
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBasePx
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.ImageUnit
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.entities.windowsize.DEFAULT_WINDOW_SIZE
import de.elletec.plus.entities.windowsize.WindowSize
import kotlin.Pair

@Deprecated("")
class ImageSizeCalculator(
    private val activityLifecycleCallbacks: RtlPlusActivityLifecycleCallbacks,
) {

    /**
     * Resource id 0 means no dimension and maps to 0 px; looking up id 0 through Resources would
     * throw instead.
     */
    private fun getDimensionPixelSize(activity: Activity, @DimenRes dimenResId: Int): Int {
        return if (dimenResId == NO_VALID_DIMEN_RES_ID) {
            0
        } else {
            activity.resources.getDimensionPixelSize(dimenResId)
        }
    }

    private fun getRatioWidthAndHeight(activity: Activity, @StringRes dimenRatioRes: Int): Pair<Double, Double> {
        // Reads the string resource and passes it to StringParser, then returns both ratio parts
        // as Doubles so the callers' division is floating-point.
        val dimenRatio = StringParser.getDimenRatioFromString(activity.getString(dimenRatioRes))
        return Pair(dimenRatio.ratioWidth.toDouble(), dimenRatio.ratioHeight.toDouble())
    }

    /**
     * On API 30 and later the current window bounds are used; older versions use the deprecated
     * default display metrics. Both give values in pixels.
     */
    private fun getWindowSize(activity: Activity) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = activity.windowManager.currentWindowMetrics.bounds
        WindowSize(bounds.width(), bounds.height())
    } else {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        WindowSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    private fun parseImageRatioToPx(activity: Activity, imageUnit: ImageDimenRatio): ImageSizePx {
        val (ratioWidth, ratioHeight) = getRatioWidthAndHeight(activity, imageUnit.dimenRatio)
        // A zero part would mean dividing by zero below, which gives Infinity or NaN before toInt,
        // so such ratios return the default size.
        if (ratioWidth == 0.0 || ratioHeight == 0.0) return IMAGE_SIZE_DEFAULT
        val windowSize = getWindowSize(activity)
        // Example: a 16:9 ratio with a Width base on a 1080 px window gives 1080 by 1080 * 9/16 =
        // 607.5, which toInt truncates to 607.
        return when (imageUnit.ratioBase) {
            RatioBase.Width ->
                ImageSizePx(
                    windowSize.width,
                    (windowSize.width * (ratioHeight / ratioWidth)).toInt(),
                )
            RatioBase.Height ->
                ImageSizePx(
                    (windowSize.height * (ratioWidth / ratioHeight)).toInt(),
                    windowSize.height,
                )
        }
    }

    private fun parseImageRatioWithBasePxToPx(activity: Activity, imageUnit: ImageDimenRatioWithBasePx): ImageSizePx {
        val (ratioWidth, ratioHeight) = getRatioWidthAndHeight(activity, imageUnit.dimenRatio)
        // The base is compared against the resource-id sentinel 0, so a 0 px base coming from
        // parseImageRatioWithBaseToPx also returns the default size.
        if (ratioWidth == 0.0 || ratioHeight == 0.0 || imageUnit.baseValue == NO_VALID_DIMEN_RES_ID) return IMAGE_SIZE_DEFAULT
        return when (imageUnit.ratioBase) {
            RatioBase.Width ->
                ImageSizePx(
                    imageUnit.baseValue,
                    (imageUnit.baseValue * (ratioHeight / ratioWidth)).toInt(),
                )
            // Example: a 400 px Height base with a 2:3 ratio gives a width of 400 * 2/3 = 266.67,
            // which truncates to 266.
            RatioBase.Height ->
                ImageSizePx(
                    (imageUnit.baseValue * (ratioWidth / ratioHeight)).toInt(),
                    imageUnit.baseValue,
                )
        }
    }

    private fun parseImageRatioWithBaseToPx(activity: Activity, imageUnit: ImageDimenRatioWithBase): ImageSizePx {
        // Resolves the base dimension resource to pixels, or 0 for resource id 0, and then reuses
        // the pixel-based path.
        val baseValuePx = getDimensionPixelSize(activity, imageUnit.baseValue)
        return parseImageRatioWithBasePxToPx(
            activity,
            ImageDimenRatioWithBasePx(imageUnit.dimenRatio, baseValuePx, imageUnit.ratioBase),
        )
    }

    fun getImageSizeForImageType(imageUnit: ImageUnit): ImageSizePx {
        // Every conversion needs the activity's resources or window, so without a current activity
        // the default size is returned.
        return activityLifecycleCallbacks.currentActivity?.let { activity ->
            when (imageUnit) {
                is ImageDP ->
                    ImageSizePx(
                        getDimensionPixelSize(activity, imageUnit.width),
                        getDimensionPixelSize(activity, imageUnit.height),
                    )
                is ImageDimenRatio -> parseImageRatioToPx(activity, imageUnit)
                is ImageDimenRatioWithBase -> parseImageRatioWithBaseToPx(activity, imageUnit)
                is ImageDimenRatioWithBasePx -> parseImageRatioWithBasePxToPx(activity, imageUnit)
            }
        } ?: IMAGE_SIZE_DEFAULT
    }

    /**
     * Public overload that delegates to the private one for the current activity, or returns
     * DEFAULT_WINDOW_SIZE when none is current.
     */
    fun getWindowSize(): WindowSize {
        return activityLifecycleCallbacks.currentActivity?.let { activity ->
            getWindowSize(activity)
        } ?: DEFAULT_WINDOW_SIZE
    }
}

/**
 * Android never assigns resource id 0, so it marks an unset dimension id here, and
 * parseImageRatioWithBasePxToPx uses it for pixel bases as well.
 */
private const val NO_VALID_DIMEN_RES_ID = 0
