/*
 * Draws its shape in a paint colour that a looping animator blends from the primary towards the
 * secondary colour and back, repainting on every frame. Registered as a layout-change listener, it
 * resizes itself to the view's current size. Until startAnimation is called, the shape stays the
 * primary colour.
 */
package de.elletec.plus.ui.common.animation.skeletons

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape
import android.view.View
import androidx.core.graphics.ColorUtils

/**
 * Placeholder overlay of a view while its content loads: the shape pulses between the two colours.
 * It follows the bounds of the view it listens to.
 */
class SkeletonDrawable(
    private val primaryColor: Int,
    private val secondaryColor: Int,
    shape: Shape,
) : ShapeDrawable(shape), View.OnLayoutChangeListener {

    /**
     * Runs 0 to 1 over 800 ms and back again without end; at 0.5 the paint is the even mix of both
     * colours.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 800L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            paint.color = ColorUtils.blendARGB(primaryColor, secondaryColor, it.animatedValue as Float)
            invalidateSelf()
        }
    }

    init {
        paint.color = primaryColor
    }

    fun startAnimation() {
        // The guard keeps a repeated call from restarting a running pulse from the beginning.
        if (!animator.isStarted) animator.start()
    }

    fun stopAnimation() {
        animator.cancel()
    }

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Bounds are local to the view, so only its size counts: left 10 and right 110 give a
        // width of 100.
        setBounds(0, 0, right - left, bottom - top)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
