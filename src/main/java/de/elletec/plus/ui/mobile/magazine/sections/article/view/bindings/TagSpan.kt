/*
 * A ReplacementSpan that draws its text range as a tag: a filled backgroundColor rectangle with
 * the text on top in textColor. getSize applies the optional textSize to the paint, widens the
 * line's font metrics by verticalPadding and returns the rounded text width. draw then paints the
 * rectangle and the text.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view.bindings

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

class TagSpan : ReplacementSpan() {
    @ColorInt
    private var backgroundColor: Int = 0

    @ColorInt
    private var textColor: Int = 0
    private var verticalPadding: Int = 0
    private var textSize: Float? = null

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
        val textWidth = paint.measureText(text, start, end)
        // The width is the unrounded measured text width; the height is the line bounds plus
        // verticalPadding on each side.
        val rect = RectF(
            x, top - verticalPadding.toFloat(),
            x + textWidth, bottom + verticalPadding.toFloat()
        )
        paint.color = backgroundColor
        canvas.drawRect(rect, paint)
        paint.color = textColor
        // The baseline comes from the canvas height, not from y; ascent is negative, so a 100 px
        // canvas with ascent -20 gives a baseline of 50 + 10 = 60.
        canvas.drawText(text, start, end, x, canvas.height / 2f - paint.ascent() / 2, paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fMetrics: Paint.FontMetricsInt?
    ): Int {
        // The paint's size is overridden only when textSize is set; null keeps whatever size the
        // paint arrived with.
        textSize?.let { textSize ->
            paint.textSize = textSize
        }

        fMetrics?.let {
            val pMetrics = paint.fontMetricsInt
            with(fMetrics) {
                descent = pMetrics.descent
                ascent = pMetrics.ascent
                leading = pMetrics.leading
                // top is negative (above the baseline), so subtracting the padding raises it: top
                // -30 with padding 4 becomes -34 and bottom 8 becomes 12, making the line tall
                // enough for the padded rectangle.
                top = pMetrics.top - verticalPadding
                bottom = pMetrics.bottom + verticalPadding
            }
        }
        // The width is measured with the possibly changed text size and rounded, so 41.6 px
        // reports 42.
        return paint.measureText(text?.subSequence(start, end).toString()).roundToInt()
    }
}
