package de.elletec.plus.functionality.tracking.analytics.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * What visibility tracking needs of a list: its visible positions and its scroll events.
 */
class RecyclerViewFacade(private val recyclerView: RecyclerView) {

    /** The adapter positions on screen now; empty for a layout manager that is not linear. */
    fun visiblePositions(): List<Int> {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return emptyList()
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return emptyList()
        return (first..last).toList()
    }

    fun addOnScrollListener(listener: RecyclerView.OnScrollListener) = recyclerView.addOnScrollListener(listener)

    fun removeOnScrollListener(listener: RecyclerView.OnScrollListener) = recyclerView.removeOnScrollListener(listener)

    /** Runs [action] after the next layout pass. */
    fun post(action: () -> Unit) {
        recyclerView.post(action)
    }
}
