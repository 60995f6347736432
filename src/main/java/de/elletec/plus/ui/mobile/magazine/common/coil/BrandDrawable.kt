/*
 * Fills its canvas with one colour and, if a brand name is given, draws that name on one centred
 * line, cut with an end ellipsis so it fits. The init block works out the text style once and
 * stores it in a TextPaint. The width and height passed in drive the layout and are also returned
 * as the intrinsic size.
 */
package de.elletec.plus.ui.mobile.magazine.common.coil

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.text.TextPaint
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import de.elletec.plus.ui.common.utils.DisplayUtils
import de.elletec.plus.ui.mobile.magazine.R

/**
 * A drawable that displays brand name.
 *
 * This drawable is used as a placeholder or error available while loading and when all image loading fallbacks fail.
 */
class BrandDrawable(
    private val brandName: String?,
    @ColorInt textColor: Int,
    @ColorInt backgroundColor: Int,
    private val imageView: ImageView,
    private val width: Int,
    private val height: Int
) : ShapeDrawable() {
    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = backgroundColor
    }

    private val textPaint: TextPaint

    init {
        val textPaintTemp = TextPaint()
        val attributeSet = intArrayOf(android.R.attr.textSize, android.R.attr.fontFamily, R.attr.fontWeight)
        // Indices 0, 1 and 2 below follow the order of attributeSet, and recycle is called only
        // after all three values are read.
        viewContext.obtainStyledAttributes(R.style.typographyInterfaceBodyBold, attributeSet).run {
            val textSize = getDimension(0, 0f)

            val font = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getFont(1)
            } else {
                ResourcesCompat.getFont(viewContext, R.font.rtl_united)
            }

            val fontWeight = getInt(2, 0)

            recycle()

            textPaintTemp.color = textColor
            textPaintTemp.isAntiAlias = true
            textPaintTemp.style = Paint.Style.FILL
            textPaintTemp.textAlign = Paint.Align.CENTER

            // Below API P the typeface comes straight from the font resource, so the weight read
            // from the style is not applied.
            textPaintTemp.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Typeface.create(font, fontWeight, false)
            } else {
                ResourcesCompat.getFont(viewContext, R.font.rtl_united)
            }

            textPaintTemp.textSize = textSize
        }

        textPaint = textPaintTemp
    }

    /**
     * This has no backing field, so the init block can read it even though it is declared later,
     * because imageView is a constructor property.
     */
    private val viewContext: Context
        get() = imageView.context

    override fun draw(canvas: Canvas) {
        canvas.drawPaint(backgroundPaint)

        if (brandName.isNullOrBlank()) return

        // The text gets the width minus a 4 dp inset on each side, converted by DisplayUtils. If
        // that conversion gives 8, a 200 px drawable leaves 184 px for the text.
        val maxWidth = width - (2 * DisplayUtils.dpToPx(viewContext, 4f))
        val ellipsizedText = TextUtils.ellipsize(brandName, textPaint, maxWidth.toFloat(), TextUtils.TruncateAt.END)
        val startX = width.toFloat() / 2
        // This moves the baseline so the glyph box is centred. Ascent is negative, so with height
        // 100, ascent −30 and descent 8 the baseline is 50 + 11 = 61.
        val startY = height.toFloat() / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(ellipsizedText, 0, ellipsizedText.length, startX, startY, textPaint)
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height
}
