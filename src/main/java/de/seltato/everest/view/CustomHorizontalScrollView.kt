/*
 * Lets a flag switch off touch scrolling and passes only the new horizontal offset to an optional
 * listener. Programmatic scrolling still raises the listener callback.
 */
package de.seltato.everest.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import de.seltato.everest.interfaces.OnScrolledListener

/* HorizontalScrollView whose scrolling can be disabled and that reports horizontal scroll changes. */
class CustomHorizontalScrollView : HorizontalScrollView {

    private var scrollingEnabled: Boolean = true
    private var scrollListener: OnScrolledListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the horizontal offset l is passed on; the vertical values are dropped.
        scrollListener?.onScrollChanged(l)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when {
            // When scrolling is disabled, the down event returns false, so this view does not take
            // the gesture and gets no further events from it. All other actions go to the base
            // class.
            ev.action == MotionEvent.ACTION_DOWN -> when {
                scrollingEnabled -> super.onTouchEvent(ev)
                else -> scrollingEnabled
            }
            else -> super.onTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When scrolling is disabled, touches are never intercepted and stay with the child views.
        return when (scrollingEnabled) {
            true -> super.onInterceptTouchEvent(ev)
            else -> false
        }
    }

    fun setScrollListener(listener: OnScrolledListener) {
        this.scrollListener = listener
    }

    fun setScrollingEnabled(enabled: Boolean) {
        this.scrollingEnabled = enabled
    }

}
