/*
 * Grid layout manager that logs focus events and, on a rightward focus search, smooth-scrolls the
 * attached RecyclerView by one teaser width plus ScreenUtils.dpToPx(10). The RecyclerView is
 * captured when the manager is attached to a window, and the normal focus search then runs
 * unchanged.
 */
package de.seltato.everest.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.util.ScreenUtils
import timber.log.Timber

class TvGridLayoutManager protected constructor() : GridLayoutManager(null as Context?, 0) {

    private var currentPosition: Int = 0
    /**
     * Set in onAttachedToWindow and read by onInterceptFocusSearch, so focus handling must not run
     * before attachment.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onFocusSearchFailed(focused: View, direction: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): View? {
        Timber.d("onFocusSearchFailed: ", *arrayOfNulls<Any>(0))
        return super.onFocusSearchFailed(focused, direction, recycler, state)
    }

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        if (direction == View.FOCUS_RIGHT) {
            val scrollToWidth = TeaserDimensionController.teaser.width + ScreenUtils.dpToPx(10)
            recyclerView.smoothScrollBy(scrollToWidth, 0)
        } else if (direction == View.FOCUS_LEFT) {
            ScreenUtils.dpToPx(200)
        }

        Timber.d("onInterceptFocusSearch: focused: $focused | direction: $direction | position: $currentPosition", *arrayOfNulls<Any>(0))

        // Returning the super result keeps the default focus target; the scroll above is only a
        // side effect.
        return super.onInterceptFocusSearch(focused, direction)
    }

    override fun onRequestChildFocus(parent: RecyclerView, state: RecyclerView.State, child: View, focused: View?): Boolean {
        Timber.d("onRequestChildFocus: ", *arrayOfNulls<Any>(0))
        return super.onRequestChildFocus(parent, state, child, focused)
    }
}
