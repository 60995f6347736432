package de.elletec.plus.functionality.tracking.analytics.utils

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reports the visible positions through [onItemsVisible] when the list stops scrolling, on
 * [invalidate] and once after attaching. Reports run in [lifecycleScope], so none arrives after it
 * ended.
 */
class VisibleItemsTrackingHelperImpl(
    private val lifecycleScope: CoroutineScope,
    private val onItemsVisible: (VisibleItemsInfo) -> Unit,
) : VisibleItemsTrackingHelper {

    private var facade: RecyclerViewFacade? = null
    private var trackingEnabled = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) invalidate()
        }
    }

    override fun attach(recyclerViewFacade: RecyclerViewFacade) {
        clear()
        facade = recyclerViewFacade
        recyclerViewFacade.addOnScrollListener(scrollListener)
        // The first layout pass has not run yet: report what it shows.
        recyclerViewFacade.post { invalidate() }
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        trackingEnabled = enabled
    }

    override fun invalidate() {
        val current = facade ?: return
        if (!trackingEnabled) return
        lifecycleScope.launch {
            val positions = current.visiblePositions()
            if (positions.isNotEmpty()) onItemsVisible(VisibleItemsInfo(positions))
        }
    }

    override fun clear() {
        facade?.removeOnScrollListener(scrollListener)
        facade = null
    }
}
