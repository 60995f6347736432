package de.elletec.plus.ui.common.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LazyLoadingOnScrollListener(
    private val itemsCountProvider: () -> Int,
    private val lazyLoadingThreshold: Int,
    private val performActionOnScrolled: Boolean = true,
    private val lazyLoadingAction: () -> Unit
) : RecyclerView.OnScrollListener() {

    private fun isNearEnd(recyclerView: RecyclerView): Boolean {
        // The cast throws unless the list uses a LinearLayoutManager.
        val lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // Example: 20 items, threshold 5 and a returned position of 15 gives 20 - 15 = 5, which
        // triggers loading.
        return itemsCountProvider() - lastVisiblePosition <= lazyLoadingThreshold
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Both callbacks can fire near the end, so the action must tolerate repeated calls.
        if ((!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) ||
            isNearEnd(recyclerView)
        ) {
            lazyLoadingAction.invoke()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Perform the lazy loading immediately when near the end, without waiting for the scroll to end. Might not
        // be useful for some RecyclerViews, so it can be disabled.
        if (performActionOnScrolled && dy > 0 && isNearEnd(recyclerView)) {
            lazyLoadingAction.invoke()
        }
    }
}
