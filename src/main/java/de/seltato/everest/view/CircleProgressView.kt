/*
 * Draws a circular progress indicator with these layers: a translucent dark disc, a white ring, an
 * optional center bitmap taken from the styled attributes, and a blue arc that sweeps clockwise
 * from the top. onMeasure derives the radius and shrinks the bitmap to fit. onDraw moves the
 * origin to the center and paints every layer with one shared Paint. animateTo drives the arc
 * through setProgress, then grows a blended blue center disc when the progress is exactly 1.0.
 */
package de.seltato.everest.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import de.seltato.everest.R
import de.seltato.everest.animation.MaterialInterpolator
import de.seltato.everest.util.ScreenUtils
import de.seltato.everest.util.ColorUtil

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // region private member variables
    private var strokeWidth: Float = 0f
    private var halfSize: Float = 0f
    private var radius: Float = 0f
    /**
     * Arc sweep in degrees; animateTo writes it through setProgress.
     */
    private var progressSweep: Float = 0f
    /**
     * Stays 0 except after a full progress animation, when it grows to radius. The disc is drawn
     * at 60% of this value.
     */
    private var centerRadius: Float = 0f
    private var centerImage: Bitmap? = null

    private val arcBounds = RectF()
    private val innerBounds = RectF()
    private val paint = Paint()
    //endregion

    init {
        readStyledAttributes(context, attrs)
        // Renders this view in software, which is where the MULTIPLY transfer mode set in
        // drawProgressArc is applied.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
    }

    private fun readStyledAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0)
        try {
            // Attribute index 0 is the center image. The default of -1 marks it as absent and
            // leaves centerImage null, so nothing is drawn in the middle.
            val centerImageRes = ta.getResourceId(0, -1)
            if (centerImageRes != -1) {
                centerImage = BitmapFactory.decodeResource(context.resources, centerImageRes)
            }
            // Index 1 is the stroke width, falling back to 1.5dp converted to pixels.
            strokeWidth = ta.getDimension(1, ScreenUtils.dpToPxFloat(1.5f).toFloat())
        } finally {
            // Recycled in finally, so the TypedArray is released even if decoding the bitmap
            // throws.
            ta.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Uses the smaller side so the circle fits a non-square view. Example: 200 by 300 gives st
        // 200, halfSize 100 and radius 100 - 20 = 80, which leaves a margin of a tenth of the
        // side.
        val st = Math.min(View.MeasureSpec.getSize(widthMeasureSpec).toFloat(), View.MeasureSpec.getSize(heightMeasureSpec).toFloat())
        halfSize = st * 0.5f
        radius = st / 2f - st / 20 * 2f

        arcBounds.set(-radius, -radius, radius, radius)

        // With radius 80, innerSize is 56, the box the center bitmap is shrunk into.
        val innerSize = 2f * radius * 0.35f
        innerBounds.set(-innerSize, -innerSize, radius, radius)

        if (innerSize > 0) {
            scaleCenterImage((innerSize).toInt())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) return

        // Moves the origin to the view's center so every shape below is drawn around (0, 0).
        canvas.translate(halfSize, halfSize)

        // The order matters: the arc and the blended center disc are painted last, over the
        // bitmap.
        drawBackground(canvas)
        drawOuterRing(canvas)
        drawCenterImage(canvas)
        drawProgressArc(canvas)
    }

    private fun scaleCenterImage(size: Int) {
        centerImage?.let {
            // Only shrinks, so a bitmap already within size is left alone. The new width is 1dp
            // narrower than the height.
            if (it.width > size || it.height > size) {
                val toWidth = size - ScreenUtils.dpToPx(1)
                val toHeight = size
                centerImage = Bitmap.createScaledBitmap(it, toWidth, toHeight, true)
            }
        }
    }

    private fun drawBackground(canvas: Canvas) {
        // Fill background (for the spinner)
        paint.style = Paint.Style.FILL
        paint.color = ColorUtil.getColor(de.seltato.tvnow.R.color.black)
        // Alpha is set after the color, so the disc is drawn at 120 of 255 opacity.
        paint.alpha = 120
        canvas.drawCircle(0f, 0f, radius, paint)
    }

    private fun drawOuterRing(canvas: Canvas) {
        // Stroke the circle (for progress ring)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = ColorUtil.getColor(de.seltato.tvnow.R.color.white)
        canvas.drawOval(arcBounds, paint)
    }

    private fun drawProgressArc(canvas: Canvas) {
        // Stroke the progress arc, starting at the top
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = ColorUtil.getColor(de.seltato.tvnow.R.color.blue_signal)
        // 270 degrees is the top of the circle, and positive sweeps run clockwise. useCenter false
        // strokes only the arc, without wedge lines to the center.
        canvas.drawArc(arcBounds, 270f, progressSweep, false, paint)

        // Fill the inner circle (for center ring)
        paint.style = Paint.Style.FILL
        paint.color = ColorUtil.getColor(de.seltato.tvnow.R.color.blue_signal)
        // MULTIPLY blends the disc with the pixels already drawn. The mode is cleared right after
        // because the same Paint draws the next frame's background.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
        canvas.drawCircle(0f, 0f, centerRadius * 0.6f, paint)
        paint.xfermode = null
    }

    private fun drawCenterImage(canvas: Canvas) {
        centerImage?.let {
            // The left edge sits at -0.4 of the image's width, so the image is a tenth of its
            // width right of center. For example, a 50px wide image spans -20 to 30.
            canvas.drawBitmap(it, -it.width * 0.4f, -it.height * 0.5f, paint)
        }
    }

    /**
     * Sets the progress to a specific value.
     *
     * @param progress the progress from 0 to 360.
     */
    fun setProgress(progress: Float) {
        // The ObjectAnimator in animateTo calls this through the property name progress, so the
        // name and the Float parameter must stay as they are.
        progressSweep = progress
        invalidate()
    }

    /**
     * Animates the progress from zero to the specified value.
     *
     * @param delay start animation delay
     */
    fun animateTo(progress: Double, delay: Int) {
        // Zero is applied at once, with no animation and no delay.
        if (progress == 0.0) {
            setProgress(0f)
            return
        }

        // Both values are reset first, so each call restarts from an empty ring with no center
        // disc.
        progressSweep = 0f
        centerRadius = 0f
        // progress is a fraction of the full circle: 0.25 animates the sweep from 0 to 90 degrees
        // over 800 ms after the delay.
        val animation1 = ObjectAnimator.ofFloat(
            this@CircleProgressView, "progress",
            0f, (360 * progress).toFloat()
        )
        animation1.interpolator = MaterialInterpolator()
        animation1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Only an exact 1.0 starts the center disc, which grows from 0 to radius over 500
                // ms and redraws on each frame.
                if(progress == 1.0) {
                    val animation2 = ValueAnimator.ofFloat(0f, radius)
                    animation2.addUpdateListener {
                        centerRadius = it.animatedValue as Float
                        invalidate()
                    }
                    animation2.interpolator = MaterialInterpolator()
                    animation2.addListener(object: Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {}

                    })
                    animation2.duration = 500
                    animation2.start()
                }
            }
        })
        animation1.startDelay = delay.toLong()
        animation1.duration = 800
        animation1.start()
    }

}
