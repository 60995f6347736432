/*
 * Converts each kind of ImageUnit into a pixel size for the current screen. toImageSizePx picks a
 * path by the unit's subtype. Fixed dimension resources are resolved directly. Ratio units read a
 * ratio string resource, parse it with StringParser and scale a base length by that ratio. For
 * ImageDimenRatio the base is the window width or height. For ImageDimenRatioWithBase it is a
 * dimension resource turned into pixels, and that variant is rewritten into
 * ImageDimenRatioWithBasePx so both share one calculation.
 */
package de.elletec.plus.framework.utils

import android.content.res.Resources
import androidx.annotation.StringRes
import de.elletec.plus.entities.imagesize.IMAGE_SIZE_DEFAULT
import de.elletec.plus.entities.imagesize.ImageDP
import de.elletec.plus.entities.imagesize.ImageDimenRatio
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBasePx
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.ImageUnit
import de.elletec.plus.entities.imagesize.RatioBase

private fun Resources.getRatioWidthAndHeight(@StringRes dimenRatioRes: Int): Pair<Double, Double> {
    val dimenRatioText = getString(dimenRatioRes)
    val dimenRatio = StringParser.getDimenRatioFromString(dimenRatioText)
    return Pair(dimenRatio.ratioWidth.toDouble(), dimenRatio.ratioHeight.toDouble())
}

/**
 * Pixel size of the display as displayMetrics reports it for the current configuration.
 */
private fun Resources.getWindowSize(): Pair<Int, Int> = Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)

private fun Resources.parseImageRatioToPx(imageUnit: ImageDimenRatio): ImageSizePx {
    val (ratioWidth, ratioHeight) = getRatioWidthAndHeight(dimenRatioRes = imageUnit.dimenRatio)
    // if the ratio is zero return default image size
    if (ratioWidth == 0.0 || ratioHeight == 0.0) {
        return IMAGE_SIZE_DEFAULT
    }
    val (windowWidth, windowHeight) = getWindowSize()
    return when (imageUnit.ratioBase) {
        // Width keeps the full window width. For example, 1080 px with a 16:9 ratio gives a height
        // of 1080 * (9 / 16) = 607.5, which toInt truncates to 607.
        RatioBase.Width -> ImageSizePx(
            width = windowWidth,
            height = (windowWidth.toDouble() * (ratioHeight / ratioWidth)).toInt()
        )

        // Height keeps the full window height. For example, 1920 px with a 3:4 ratio gives a width
        // of 1920 * 0.75 = 1440.
        RatioBase.Height -> ImageSizePx(
            width = (windowHeight.toDouble() * (ratioWidth / ratioHeight)).toInt(),
            height = windowHeight
        )
    }
}

/**
 * The base value is already in pixels, and a zero base also falls back to the default size.
 */
private fun Resources.parseImageRatioWithBasePxToPx(imageUnit: ImageDimenRatioWithBasePx): ImageSizePx {
    val (ratioWidth, ratioHeight) = getRatioWidthAndHeight(dimenRatioRes = imageUnit.dimenRatio)
    // if the ratio or the base value is zero return default image size
    if (ratioWidth == 0.0 || ratioHeight == 0.0 || imageUnit.baseValue == 0) {
        return IMAGE_SIZE_DEFAULT
    }
    return when (imageUnit.ratioBase) {
        // For example, a base of 300 with a 4:3 ratio gives a height of 300 * 0.75 = 225.
        RatioBase.Width -> ImageSizePx(
            width = imageUnit.baseValue,
            height = (imageUnit.baseValue.toDouble() * (ratioHeight / ratioWidth)).toInt()
        )

        RatioBase.Height -> ImageSizePx(
            width = (imageUnit.baseValue.toDouble() * (ratioWidth / ratioHeight)).toInt(),
            height = imageUnit.baseValue
        )
    }
}

private fun Resources.parseImageRatioWithBaseToPx(imageUnit: ImageDimenRatioWithBase): ImageSizePx {
    // getDimensionPixelSize turns the base resource into whole pixels before the shared pixel path
    // runs.
    return parseImageRatioWithBasePxToPx(
        imageUnit = ImageDimenRatioWithBasePx(
            dimenRatio = imageUnit.dimenRatio,
            baseValue = getDimensionPixelSize(imageUnit.baseValue),
            ratioBase = imageUnit.ratioBase
        )
    )
}

fun ImageUnit.toImageSizePx(resources: Resources): ImageSizePx {
    return when (this) {
        is ImageDP -> {
            resources.run {
                // Width and height are separate dimension resources, so no ratio is applied to
                // them.
                ImageSizePx(
                    width = getDimensionPixelSize(width),
                    height = getDimensionPixelSize(height)
                )
            }
        }

        is ImageDimenRatio -> resources.parseImageRatioToPx(imageUnit = this)

        is ImageDimenRatioWithBase -> resources.parseImageRatioWithBaseToPx(imageUnit = this)

        is ImageDimenRatioWithBasePx -> resources.parseImageRatioWithBasePxToPx(imageUnit = this)
    }
}
