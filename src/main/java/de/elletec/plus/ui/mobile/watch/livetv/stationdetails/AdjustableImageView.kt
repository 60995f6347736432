/*
 * Sizes an image view to a widescreen-ratio image once it is attached to a window. updateSize
 * reads the root view's width, the column gutter, the horizontal margin and the portrait column
 * count from resources. calculateImageSize turns these into a width equal to the margin-free space
 * minus two gutter-inclusive columns, then derives the height from the ratio. The result is
 * written into layoutParams before requesting a new layout.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBasePx
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.ui.mobile.common.R
import kotlin.math.roundToInt

class AdjustableImageView : ShapeableImageView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        // Workaround for Android Studio preview
        if (isInEditMode) {
            layoutParams.width = 0
            layoutParams.height = 0
        }
    }

    private fun updateSize() {
        context?.let {
            val width = rootView.width
            val distanceBetweenItems = it.resources.getDimensionPixelSize(R.dimen.gutter_column)
            val horizontalMargin =
                it.resources.getDimensionPixelSize(de.elletec.plus.ui.mobile.watch.livetv.R.dimen.margin_horizontal)
            val columns =
                resources.getInteger(de.elletec.plus.ui.mobile.watch.livetv.R.integer.teaser_row_columns_portrait_element)

            // The result depends on rootView's current width, so a root that has not been measured
            // yet yields a width of zero or less.
            val imageSizePx = calculateImageSize(width, distanceBetweenItems, horizontalMargin, columns)
            layoutParams.width = imageSizePx.width
            layoutParams.height = imageSizePx.height
            requestLayout()
        }
    }

    private fun calculateImageSize(
        parentWidth: Int,
        distanceBetweenItems: Int,
        horizontalMargin: Int,
        columns: Int
    ): ImageSizePx {

        val spaceWidth = (parentWidth - (2f * horizontalMargin))
        // Float math because spaceWidth is a Float; e.g. width 1080, margin 16, gutter 16, 4
        // columns gives spaceWidth 1048, columnWidth 16 + 1000 / 4 = 266, image width 1048 − 532 =
        // 516.
        val columnWidth = distanceBetweenItems + (spaceWidth - ((columns - 1) * distanceBetweenItems)) / columns

        // Available width minus two columns including their gutters
        val width = spaceWidth - (2 * columnWidth)

        // The rounded width is the base, and toImageSizePx derives the height from the widescreen
        // dimension ratio resource.
        return ImageDimenRatioWithBasePx(
            dimenRatio = de.elletec.plus.ui.mobile.watch.livetv.R.string.dimension_ratio_widescreen_standard,
            baseValue = width.roundToInt(),
            ratioBase = RatioBase.Width,
        ).toImageSizePx(resources = resources)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        updateSize()
    }
}
