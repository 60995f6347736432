/*
 * Measures how far a gesture has travelled along each axis since its down event. Once the
 * horizontal total is ahead, the list stops intercepting, which leaves such swipes to its child
 * views.
 */
package de.seltato.everest.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/* RecyclerView that does not intercept touch gestures which move mostly horizontally. */

class CustomRecyclerView : RecyclerView {

    /**
     * Sums of absolute movement since the last down event, where they are reset, so moving back
     * and forth still adds up.
     */
    private var totalDeltaX: Float = 0f
    private var totalDeltaY: Float = 0f
    private var lastX: Float = 0f
    private var lastY: Float = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                totalDeltaX = 0f
                totalDeltaY = 0f
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                var x = event.x
                var y = event.y
                val deltaX = x - lastX
                val deltaY = y - lastY
                totalDeltaX += abs(deltaX)
                totalDeltaY += abs(deltaY)
                lastX = x
                lastY = y
                // Example: moves of (5, 2) then (3, 4) give a horizontal total of 8 against 6, so
                // false is returned without asking the base class. Equal totals still go to super.
                if (totalDeltaX > totalDeltaY) {
                    return false
                }
            }
            else -> {}
        }
        return super.onInterceptTouchEvent(event)
    }
}
