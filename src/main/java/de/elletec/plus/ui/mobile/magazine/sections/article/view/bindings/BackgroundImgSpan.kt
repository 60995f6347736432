/*
 * An ImageSpan that paints a solid rectangle in color behind its inline image. Both draw and
 * getSize build a BitmapDrawable from bitmap using the context's resources. Both lateinit fields
 * must therefore be assigned before the span is measured or drawn, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view.bindings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.style.ImageSpan
import androidx.annotation.ColorInt

class BackgroundImgSpan protected constructor() : ImageSpan(null as Bitmap?) {
    private lateinit var context: Context
    private lateinit var bitmap: Bitmap
    @ColorInt
    private var color: Int = 0
    private var verticalPadding: Int = 0


    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val bitmapDrawable = BitmapDrawable(this.context.resources, bitmap)
        val w = bitmapDrawable.intrinsicWidth
        // The rectangle is as wide as the bitmap's intrinsic width and reaches verticalPadding
        // beyond the line on each side; top 10, bottom 40 and padding 4 give 6 to 44.
        val rect = RectF(
            x, top - verticalPadding.toFloat(),
            x + w.toFloat(), bottom + verticalPadding.toFloat()
        )
        paint.color = color
        canvas.drawRect(rect, paint)

        // The background is painted first so the image drawn by super.draw lands on top of it.
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val d = BitmapDrawable(this.context.resources, bitmap)
        // Only the width is reported, and the font metrics are left untouched, so the line height
        // follows the surrounding text and the vertical padding is not reserved in layout.
        return d.intrinsicWidth
    }
}
