/*
 * Draws a pulsing rounded bar on a LoaderView's canvas, with its opacity driven by a reversing
 * ValueAnimator. Construction copies the defaults from LoaderConstant, lets the view colour the
 * paint, and builds an infinite animator between 0.5 and 1.0 without starting it; only restart or
 * rewind start it. Each animation tick stores the value in progress and invalidates the view, so
 * the next draw call uses the new alpha. release detaches the listener and stops the animation.
 */
package de.seltato.everest.view.loader

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.animation.LinearInterpolator

internal class LoaderController(private val loaderView: LoaderView) : ValueAnimator.AnimatorUpdateListener {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var widthScale: Float = 0.toFloat()
    private var heightScale: Float = 0.toFloat()
    private var progress: Float = 0.toFloat()

    private var animator: ValueAnimator? = null
    private var gradient: LinearGradient? = null
    private var gradientEnabled: Boolean = false
    private var cornerRadius: Int = 0

    init {
        widthScale = LoaderConstant.scale
        heightScale = LoaderConstant.scale
        gradientEnabled = LoaderConstant.shaderEnabled
        cornerRadius = LoaderConstant.startOffset
        initialize()
    }

    private fun initialize() {
        loaderView.setRectColor(paint)
        configureAnimator(0.5f, 1.0f, ValueAnimator.INFINITE)
    }

    /**
     * The bar spans the scaled width and is centred vertically: with canvas height 200 and
     * heightScale 0.8 the top and bottom insets are 20 each, and the pads shrink it further. Alpha
     * is progress times 100, so the default animation cycles it between 50 and 100.
     */
    fun draw(canvas: Canvas, leftPad: Float = 0f, topPad: Float = 0f, rightPad: Float = 0f, bottomPad: Float = 0f) {
        val currentYTopPadPixels = (canvas.height * (1 - heightScale)) / 2
        paint.alpha = (progress * maxAlpha).toInt()
        if (gradientEnabled) {
            updateShader(canvas.width * widthScale)
        }
        val rect = RectF(
                0 + leftPad,
                currentYTopPadPixels + topPad,
                (canvas.width * widthScale) - rightPad,
                canvas.height - currentYTopPadPixels - bottomPad
        )
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
    }

    fun reset() {
        gradient = null
        restart()
    }

    /**
     * The gradient is built once, from the width of the first draw after construction or reset,
     * and then reused; reset clears it so the next draw rebuilds it.
     */
    private fun updateShader(width: Float) {
        if (gradient == null) {
            gradient = LinearGradient(0f, 0f, width, 0f, paint.color, LoaderConstant.backgroundColor, Shader.TileMode.MIRROR)
        }
        paint.shader = gradient
    }

    fun restart() {
        // Acts only when the view reports it is not ready. initialize re-colours the paint and
        // replaces the animator with a fresh infinite one before it is started.
        if (animator != null && !loaderView.isReady()) {
            animator?.cancel()

            initialize()

            animator?.start()
        }
    }

    fun setGradientEnabled(enabled: Boolean) {
        this.gradientEnabled = enabled
    }

    fun setCornerRadius(cornerRadius: Int) {
        this.cornerRadius = cornerRadius
    }

    fun rewind() {
        if (animator != null) {
            animator?.cancel()

            // Runs once from the current progress down to zero, so the bar fades out instead of
            // cycling.
            configureAnimator(progress, 0.0f, 0)

            animator?.start()
        }
    }

    private fun configureAnimator(from: Float, to: Float, repeatCount: Int) {
        animator = ValueAnimator.ofFloat(from, to).apply {
            this.repeatCount = repeatCount
            duration = animationDuration.toLong()
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            addUpdateListener(this@LoaderController)
        }
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        progress = valueAnimator.animatedValue as Float
        loaderView.invalidate()
    }

    fun release() {
        if (animator != null) {
            animator?.removeUpdateListener(this)
            animator?.cancel()
        }
    }

    companion object {
        private var maxAlpha = 100

        private var animationDuration = 750
    }
}
