/*
 * Converts each kind of ImageUnit into a pixel size during composition. Fixed sizes come from two
 * dimension resources, while the ratio kinds parse a ratio string resource through StringParser. A
 * ratio alone is scaled to the full screen width or height, and a ratio with a base scales that
 * base instead. A base given as a dimension resource is converted to pixels and then handled as
 * the pixel-base kind. A zero ratio part or a zero base yields IMAGE_SIZE_DEFAULT.
 */
package de.elletec.plus.ui.mobile.common.utils.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.elletec.plus.entities.imagesize.IMAGE_SIZE_DEFAULT
import de.elletec.plus.entities.imagesize.ImageDP
import de.elletec.plus.entities.imagesize.ImageDimenRatio
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBasePx
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.ImageUnit
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.framework.utils.StringParser
import de.elletec.plus.ui.common.compose.util.toPx

@Composable
private fun getRatioWidthAndHeight(@StringRes id: Int): Pair<Double, Double> {
    val dimenRatio = StringParser.getDimenRatioFromString(stringResource(id = id))
    val ratioWidth = dimenRatio.ratioWidth.toDouble()
    val ratioHeight = dimenRatio.ratioHeight.toDouble()
    return Pair(ratioWidth, ratioHeight)
}

@Composable
private fun getWindowSize(): Pair<Float, Float> {
    val configuration = LocalConfiguration.current
    // Screen size comes from the configuration in dp and is converted to pixels with the current
    // density.
    val width = configuration.screenWidthDp.dp.toPx()
    val height = configuration.screenHeightDp.dp.toPx()
    return Pair(width, height)
}

@Composable
private fun ImageDimenRatio.parseImageRatioToPx(): ImageSizePx {
    val (ratioWidth, ratioHeight) = getRatioWidthAndHeight(id = this.dimenRatio)
    // A zero part would divide by zero in the scaling below, so the default size is returned
    // instead.
    if (ratioWidth == 0.0 || ratioHeight == 0.0) return IMAGE_SIZE_DEFAULT

    val (windowWidth, windowHeight) = getWindowSize()
    return when (this.ratioBase) {
        RatioBase.Width -> {
            val width = windowWidth
            // Example: a 1080 px wide screen and a 16 to 9 ratio give 1080 × 9 / 16 = 607.5,
            // truncated to 607.
            val height = windowWidth * (ratioHeight / ratioWidth)
            ImageSizePx(width.toInt(), height.toInt())
        }
        RatioBase.Height -> {
            // With a height base, the screen height is kept and the width is derived from it.
            val width = windowHeight * (ratioWidth / ratioHeight)
            val height = windowHeight
            ImageSizePx(width.toInt(), height.toInt())
        }
    }
}

@Composable
private fun ImageDimenRatioWithBasePx.parseImageRatioWithBasePxToPx(): ImageSizePx {
    val (ratioWidth, ratioHeight) = getRatioWidthAndHeight(id = this.dimenRatio)
    if (ratioWidth == 0.0 || ratioHeight == 0.0 || this.baseValue == 0) return IMAGE_SIZE_DEFAULT

    return when (this.ratioBase) {
        RatioBase.Width -> {
            val width = this.baseValue
            // Example: base 300 with a 4 to 3 ratio gives height 225; toInt truncates any
            // fraction.
            val height = this.baseValue * (ratioHeight / ratioWidth)
            ImageSizePx(width, height.toInt())
        }
        RatioBase.Height -> {
            val width = this.baseValue * (ratioWidth / ratioHeight)
            val height = this.baseValue
            ImageSizePx(width.toInt(), height)
        }
    }
}

@Composable
private fun ImageDimenRatioWithBase.parseImageRatioWithBaseToPx(): ImageSizePx {
    // The base resource is converted to pixels and truncated before delegating, so the pixel path
    // does the ratio math and the zero checks.
    val baseInPx = dimensionResource(id = this.baseValue).toPx().toInt()
    val baseImageDimenRatioPx = ImageDimenRatioWithBasePx(
        dimenRatio = this.dimenRatio,
        baseValue = baseInPx,
        ratioBase = this.ratioBase,
    )
    return baseImageDimenRatioPx.parseImageRatioWithBasePxToPx()
}

@Composable
fun ImageUnit.toImageSizePx(): ImageSizePx {
    return when (this) {
        is ImageDP -> {
            val width = dimensionResource(id = this.width).toPx().toInt()
            val height = dimensionResource(id = this.height).toPx().toInt()
            ImageSizePx(width, height)
        }
        is ImageDimenRatio -> this.parseImageRatioToPx()
        is ImageDimenRatioWithBase -> this.parseImageRatioWithBaseToPx()
        is ImageDimenRatioWithBasePx -> this.parseImageRatioWithBasePxToPx()
    }
}
