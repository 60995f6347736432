/*
 * Watches touch events without consuming them and records how far the tracked pointer moved from
 * its down point. When the scroll state goes from idle to dragging, it checks that recorded
 * movement. If the layout manager scrolls along one axis only and the movement leaned toward the
 * other axis, the new scroll is stopped. The deltas are written in onInterceptTouchEvent and read
 * in onScrollStateChanged, so one instance has to serve as both listeners.
 */
package de.elletec.plus.ui.mobile.common.extensions

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Stops scrolling in a RecyclerView along an axis (horizontal or vertical), when the opposite axis
 * is used in the gesture.
 */

internal class CheckScrollDirectionEnforcer :
    RecyclerView.OnScrollListener(),
    RecyclerView.OnItemTouchListener {
    /**
     * Kept so that only the idle-to-dragging transition is acted on.
     */
    private var lastScrollState = RecyclerView.SCROLL_STATE_IDLE
    private var downX = 0
    private var downY = 0
    private var deltaX = 0
    private var deltaY = 0
    // -1 while no pointer is tracked
    private var activePointerId = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = lastScrollState
        lastScrollState = newState
        if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val manager = recyclerView.getLayoutManager()
            if (manager != null) {
                val verticalAllowed = manager.canScrollVertically()
                val horizontalAllowed = manager.canScrollHorizontally()
                // True only when exactly one axis can scroll, so nothing is stopped when both or
                // neither can.
                val bothAllowed = verticalAllowed != horizontalAllowed
                // Example: in a vertical list, deltaX 30 and deltaY 10 lean sideways, so the drag
                // is stopped.
                val verticalScroll =
                    verticalAllowed && Math.abs(deltaX) > Math.abs(deltaY)
                val horizontalScroll =
                    horizontalAllowed && Math.abs(deltaY) > Math.abs(deltaX)
                if (bothAllowed && (verticalScroll || horizontalScroll)) {
                    recyclerView.stopScroll()
                }
            }
        }
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel.
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                // A new finger takes over tracking and resets the down point.
                activePointerId = e.getPointerId(actionIndex)
                downX = (e.getX(actionIndex) + 0.5f).toInt()
                downY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)
                // Deltas freeze once dragging starts, so they keep the motion that started the
                // drag.
                if ((index >= 0) && (lastScrollState != RecyclerView.SCROLL_STATE_DRAGGING)
                ) {
                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()
                    deltaX = x - downX
                    deltaY = y - downY
                }
            }
        }
        // Always returns false, so touches are observed but never taken from the RecyclerView.
        return false
    }
}
