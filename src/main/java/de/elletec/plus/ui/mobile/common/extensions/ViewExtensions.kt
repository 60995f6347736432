/*
 * Provides two view helpers. One fans a single NestedScrollView scroll callback out to several
 * listeners. The other climbs the parent chain to find a suitable container view group.
 */
package de.elletec.plus.ui.mobile.common.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

/**
 * Listeners are called in the order they were passed.
 */
private fun dispatchScrollChange(scrollChangeListeners: Array<out NestedScrollView.OnScrollChangeListener>, v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    for (listener in scrollChangeListeners) {
        listener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }
}

fun NestedScrollView.setOnScrollChangeListeners(vararg listeners: NestedScrollView.OnScrollChangeListener) {
    // This takes the view's single scroll-change listener slot, so any listener set there earlier
    // is replaced.
    this.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        dispatchScrollChange(listeners, v, scrollX, scrollY, oldScrollX, oldScrollY)
    })
}


/**
 * Walks up the view hierarchy to the nearest CoordinatorLayout or content frame; otherwise
 * returns the outermost FrameLayout found, or null.
 */
fun View?.findContainerGroup(): ViewGroup? {
    var result: ViewGroup? = null
    var currentView = this
    while (true) {
        when (currentView) {
            is CoordinatorLayout -> return currentView
            is FrameLayout -> {
                // The content frame ends the search. Any other FrameLayout is remembered, so the
                // outermost one found wins.
                if (currentView.id == android.R.id.content) return currentView
                result = currentView
            }
        }
        // The loop stops when the parent is not a View or when the receiver is null, and a null
        // receiver returns null.
        currentView = if (currentView?.parent is View) {
            currentView.parent as View
        } else break
    }
    return result
}
