/*
 * Tints a logo bitmap one colour and centres it on a solid background in a new bitmap. The new
 * bitmap takes its size from the constructor, not from Coil's size, which is why those dimensions
 * are in the cache key.
 */
package de.elletec.plus.ui.mobile.magazine.common.coil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

class BrandLogoTransformation(
    @ColorInt tintColor: Int,
    @ColorInt backgroundColor: Int,
    private val imageViewWidth: Int,
    private val imageViewHeight: Int
) : Transformation {
    private val tintPaint = Paint().apply {
        // SRC_IN keeps the logo's alpha but replaces every colour with the tint, so the logo
        // becomes a one-colour shape.
        colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
    }

    private val backgroundPaint = Paint().apply {
        color = backgroundColor
    }

    override val cacheKey: String =
        "${BrandLogoTransformation::class.java.name}-$tintColor-$backgroundColor-${imageViewWidth}x$imageViewHeight"

    private fun computeMatrix(input: Bitmap, width: Int, height: Int): Matrix {
        val maxLogoPercent = 0.75f
        val minLogoPercent = 0.15384616f

        // The smaller limit wins: logo height at most 0.1538 of the view height, logo width at
        // most 0.75 of the view width. For a 300×200 view and a 100×50 logo, 0.615 beats 2.25,
        // which gives a 61.5×30.8 logo placed at 119.2, 84.6.
        val scale = min(
            a = (height * minLogoPercent) / input.height,
            b = (width * maxLogoPercent) / input.width
        )
        val dx: Float = (width - input.width * scale) / 2f
        val dy: Float = (height - input.height * scale) / 2f

        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, dy)
        }

        return matrix
    }

    @Suppress("LongMethod")
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val matrix = computeMatrix(input, imageViewWidth, imageViewHeight)
        val resultBitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            // The background is painted first, so transparent parts of the logo show it.
            canvas.drawPaint(backgroundPaint)
            canvas.drawBitmap(input, matrix, tintPaint)
        }

        return resultBitmap
    }
}
