package de.elletec.plus.ui.mobile.magazine.common.coil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import coil.decode.DecodeUtils
import coil.size.Scale
import coil.size.Size
import coil.size.isOriginal
import coil.transform.Transformation
import kotlin.math.roundToInt

/**
 * Allows a (optional) overlay-icon to be displayed in the bottom-right corner of the downloaded image.
 * This Transformation will not modify the source image, but draws it into a new one.
 * The resulting image has the computed output width; narrow images are centered horizontally in it.
 *
 * @param backgroundColor The color of the rect drawn behind the icon
 * @param iconMargin The margin from the image edge to the icon background in pixels
 * @param iconPadding The padding between icon edge and background rect edge in pixels
 * @param iconSize The size of the icon in pixels (used both for height & width of icon)
 * @param iconBitmap The bitmap of the icon to display. If null, no icon will be displayed and the parameters before are pointless.
 * @param overrideBackgroundPaint optional paint for the rect behind the icon. Used if given.
 * @param overrideCanvas optional canvas to draw on. Used if given.
 * @param overrideOutputBitmap optional bitmap to draw into. Used if given.
 */
@Suppress("LongParameterList")
internal class FullscreenIconTransformation(
    backgroundColor: Int,
    iconMargin: Int,
    iconPadding: Int,
    iconSize: Int,
    private val iconBitmap: Bitmap?,
    private val overrideBackgroundPaint: Paint? = null,
    private val overrideCanvas: Canvas? = null,
    private val overrideOutputBitmap: Bitmap? = null
) : Transformation {
    private val margin = iconMargin
    private val padding = iconPadding
    private val size = iconSize
    private val backgroundPaint = overrideBackgroundPaint ?: Paint().apply { color = backgroundColor }
    override val cacheKey: String =
        "${javaClass.name}-${iconBitmap != null}-${backgroundPaint.color}-$margin-$padding-$size"

    /**
     * Draws the input scaled into a new bitmap. The icon is placed relative to the drawn image,
     * not to the output bitmap.
     */
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // This is a var because the height is replaced below by the height actually drawn.
        var (imageViewWidth, imageViewHeight) = computeOutputSize(input, size)
        val drawRect = computeDrawRect(
            inputImage = input,
            imageViewWidth = imageViewWidth,
            imageViewHeight = imageViewHeight
        )
        // The output is cut to the drawn image's height. Example: target 1000x800 and input
        // 1600x900 (ratio 1.78) draw 1000x562, so the output is 1000x562. In the narrow branch the
        // bottom equals the target height, so nothing changes.
        imageViewHeight = drawRect.bottom

        // An override bitmap is used as it is; its size is not checked against the computed width
        // and height.
        val output = overrideOutputBitmap ?: Bitmap.createBitmap(imageViewWidth, imageViewHeight, Bitmap.Config.ARGB_8888)
        // With an override canvas, drawing goes there while the returned bitmap is still the
        // output.
        val canvas = overrideCanvas ?: Canvas(output)

        // A null source rect draws the whole input, scaled into drawRect.
        canvas.drawBitmap(input, null, drawRect, null)
        if (iconBitmap != null) {
            // This square is iconSize + 2 * padding wide, inset by margin from the drawn image's
            // bottom-right corner. Example: margin 8, padding 4, size 24 gives a 32 px square
            // whose edges sit 8 px from the right and bottom.
            canvas.drawRect(
                Rect(
                    drawRect.right - margin - padding * 2 - this.size, // left
                    drawRect.bottom - margin - padding * 2 - this.size, // top
                    drawRect.right - margin, // right
                    drawRect.bottom - margin, // bottom
                ),
                backgroundPaint
            )

            // The icon sits inside the background square, inset by padding on every side.
            canvas.drawBitmap(
                iconBitmap,
                null,
                Rect(
                    drawRect.right - margin - padding - this.size, // left
                    drawRect.bottom - margin - padding - this.size, // top
                    drawRect.right - margin - padding, // right
                    drawRect.bottom - margin - padding, // bottom
                ),
                null,
            )
        }

        return output
    }

    private fun computeOutputSize(input: Bitmap, targetSize: Size): Pair<Int, Int> {
        return when {
            // When the original size is requested, the input dimensions are kept.
            targetSize.isOriginal -> {
                input.width to input.height
            }
            // When both sides are given in pixels they are used exactly, even if their aspect
            // ratio differs from the input.
            targetSize.width is coil.size.Dimension.Pixels &&
                targetSize.height is coil.size.Dimension.Pixels -> {
                (targetSize.width as coil.size.Dimension.Pixels).px to (targetSize.height as coil.size.Dimension.Pixels).px
            }
            else -> {
                // Int.MIN_VALUE makes the ratio of an undefined side negative, so with Scale.FILL
                // the defined side decides. Example: input 400x300 with a width of 800 px gives a
                // multiplier of 2 and a size of 800x600.
                val multiplier = DecodeUtils.computeSizeMultiplier(
                    srcWidth = input.width,
                    srcHeight = input.height,
                    dstWidth = (targetSize.width as? coil.size.Dimension.Pixels)?.px ?: Int.MIN_VALUE,
                    dstHeight = (targetSize.height as? coil.size.Dimension.Pixels)?.px ?: Int.MIN_VALUE,
                    scale = Scale.FILL
                ).toDouble()

                (input.width * multiplier).roundToInt() to (input.height * multiplier).roundToInt()
            }
        }
    }

    private fun computeDrawRect(inputImage: Bitmap, imageViewWidth: Int, imageViewHeight: Int): Rect {
        // An exact 2:3 image (0.6667) falls below 0.667 and takes the centered branch.
        val aspectRatio: Float = inputImage.width.toFloat() / inputImage.height.toFloat()
        val drawRect: Rect

        // images that are not narrower than 2:3 take up the full width of the image view,
        // narrower ones keep the height and are centered horizontally
        if (aspectRatio >= 0.667f) {
            // we scale the image horizontally to the full image view width, and calculate the resulting height
            val targetHeight = (imageViewWidth / aspectRatio).toInt()
            // Example: view width 1000 and input ratio 1.78 give a height of 562. toInt truncates.
            drawRect = Rect(0, 0, imageViewWidth, targetHeight)
        } else {
            // Example: view 1000x1500 and input 600x1000 (ratio 0.6) give a scaled width of 900
            // and x of 50, so the image spans 50 to 950.
            val scaledWidth: Int = (imageViewHeight * aspectRatio).toInt()
            val x: Int = (imageViewWidth - scaledWidth) / 2
            drawRect = Rect(x, 0, scaledWidth + x, imageViewHeight)
        }
        return drawRect
    }
}
