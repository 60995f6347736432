/*
 * Draws a single circle in the paint's colour over or under a FrameLayout's children to mark a
 * touch, a hover or a performRipple call. startRipple records the point and sets the radius to the
 * view's diagonal, which covers the whole view from any start point. clearRipple sets the radius
 * to 0, and drawRipple skips drawing at 0. dispatchDraw uses overlay to put the circle before or
 * after the children, and a positive corner radius clips it to a rounded rectangle.
 */
package de.seltato.everest.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A frame that draws a touch ripple: a circle in the ripple colour grows from the touch point over the
 * children (overlay) or behind them, and stays after release when persistent. Corners are rounded by radius.
 */
open class MaterialRippleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The default colour is black at alpha 40 of 255, a light shade; setRippleColor replaces it.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(40, 0, 0, 0) }
    private var rippleX = 0f
    private var rippleY = 0f
    private var rippleRadius = 0f
    private var radius = 0
    private var persistent = false
    private var hover = false
    private var overlay = false

    init {
        // FrameLayout starts with drawing switched off; clearing the flag makes the view take the
        // full draw pass.
        setWillNotDraw(false)
    }

    fun setRadius(radius: Int) {
        this.radius = radius
        invalidate()
    }

    fun setRippleColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * These flags do not redraw; they take effect at the next touch or hover event.
     */
    fun setRipplePersistent(persistent: Boolean) {
        this.persistent = persistent
    }

    fun setRippleHover(hover: Boolean) {
        this.hover = hover
    }

    fun setRippleOverlay(overlay: Boolean) {
        this.overlay = overlay
    }

    /** Runs a ripple from the centre, as a touch would. */
    fun performRipple() {
        startRipple(width / 2f, height / 2f)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startRipple(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (!persistent) clearRipple()
        }
        // The parent's result is returned, so the ripple only watches the events and the children
        // still get them.
        return super.onInterceptTouchEvent(event)
    }

    override fun onHoverEvent(event: MotionEvent): Boolean {
        if (hover && event.actionMasked == MotionEvent.ACTION_HOVER_ENTER) startRipple(event.x, event.y)
        if (hover && event.actionMasked == MotionEvent.ACTION_HOVER_EXIT && !persistent) clearRipple()
        return super.onHoverEvent(event)
    }

    private fun startRipple(x: Float, y: Float) {
        rippleX = x
        rippleY = y
        // Example: a 300 by 400 px view gives a radius of 500 px.
        rippleRadius = Math.hypot(width.toDouble(), height.toDouble()).toFloat()
        invalidate()
    }

    private fun clearRipple() {
        rippleRadius = 0f
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!overlay) drawRipple(canvas)
        super.dispatchDraw(canvas)
        if (overlay) drawRipple(canvas)
    }

    private fun drawRipple(canvas: Canvas) {
        if (rippleRadius <= 0f) return
        // Saving and restoring keeps the clip from reaching the children, which draw after this
        // when overlay is off.
        canvas.save()
        if (radius > 0) {
            val path = android.graphics.Path()
            path.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius.toFloat(), radius.toFloat(), android.graphics.Path.Direction.CW)
            canvas.clipPath(path)
        }
        canvas.drawCircle(rippleX, rippleY, rippleRadius, paint)
        canvas.restore()
    }
}
