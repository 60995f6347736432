package de.elletec.plus.ui.mobile.magazine.common.coil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import coil.size.Dimension
import coil.size.Size
import coil.transform.Transformation

/**
 * Transforms the given image to fit the target dimension and center it by adding left and right padding.
 * This ensures that the full content of initial image is shown.
 *
 * @param padding - the padding to be applied on each side (left/right)
 */
class CenterFitTransformation(
    private val padding: Int
) : Transformation {

    override val cacheKey: String = "${javaClass.name}-$padding"

    private fun computeMatrix(input: Bitmap, width: Int, height: Int): Matrix {
        // Scales the input width plus padding on both sides onto the target width. An input 100
        // wide with padding 10 and a target 240 gives scale 2.0.
        val widthWithoutPadding = input.width + padding * 2f
        val scale = width / widthWithoutPadding
        // This is negative when the scaled image is taller than the target, so the top and bottom
        // are cropped equally.
        val dy = (height - input.height * scale) * 0.5f

        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(padding * scale, dy)
        }

        return matrix
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = size.width
        val height = size.height
        // Without a pixel bound on both sides there is nothing to fit to, so the input is returned
        // unchanged.
        if (width !is Dimension.Pixels || height !is Dimension.Pixels) {
            return input
        }

        val matrix = computeMatrix(input, width.px, height.px)

        return Bitmap.createBitmap(
            /* width = */ width.px,
            /* height = */ height.px,
            /* config = */ Bitmap.Config.ARGB_8888
        ).apply {
            val canvas = Canvas(this)
            canvas.drawBitmap(input, matrix, null)
        }
    }
}
