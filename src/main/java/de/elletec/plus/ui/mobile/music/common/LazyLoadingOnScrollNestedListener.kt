package de.elletec.plus.ui.mobile.music.common

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener, that checks an amount of items in the RecyclerView. If the scroll position is at a
 * point, where <threshHoldItemCount> amount (calculated by threshHoldItemCount * threshHoldItemSize) items
 * are below the visible area (at the bottom), [lazyLoadingAction] will be called only once. If the content (items)
 * in the RecyclerView changes (e.g. by refreshing data), the trigger will be reset and can be called
 * again once the scroll position has reached the set value again.
 */
class LazyLoadingOnScrollNestedListener(
    private val recyclerView: RecyclerView,
    private val threshHoldItemCount: Int,
    private val threshHoldItemSize: Int,
    private val lazyLoadingAction: () -> Unit,
) : NestedScrollView.OnScrollChangeListener {

    private var triggered: Boolean = false
    private var lastScrollRange = 0

    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // This is the largest possible scrollY. It changes when items are added or removed, which
        // re-arms the trigger.
        val scrollRange = computeScrollDistance(recyclerView, view)
        if (lastScrollRange != scrollRange) {
            triggered = false
        }

        lastScrollRange = scrollRange
        // Range 2000, count 3, size 200 gives a threshold of 1400; a downward scroll reaching 1400
        // fires.
        val scrollThreshold = scrollRange - threshHoldItemCount * threshHoldItemSize

        val scrollUp = scrollY < scrollThreshold
        // Scrolling back up passes this check but cannot fire, and triggered is not reset. Only a
        // change in range re-arms it.
        if (triggered && !scrollUp) {
            return
        }

        val scrollDown = scrollY >= scrollThreshold
        // Only downward movement fires, not a scroll event at an unchanged or smaller scrollY.
        if (scrollDown && scrollY > oldScrollY) { // Scrolling downwards
            triggered = true
            lazyLoadingAction()
        }
    }

    private fun computeScrollDistance(recyclerView: RecyclerView, view: NestedScrollView): Int {
        val childHeight = recyclerView.measuredHeight
        val parentDisplayHeight = view.measuredHeight
        return childHeight - parentDisplayHeight
    }
}
