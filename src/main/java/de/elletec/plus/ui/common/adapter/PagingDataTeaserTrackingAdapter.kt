/*
 * Reports teaser view and click events for a paged list. When the adapter is attached to a
 * RecyclerView, it creates a visible-items helper. The helper's callback turns each visible
 * position into a TrackableTeaser through the subclass's buildTeaser and records it once in the
 * teasers map. Pausing clears that map so the same positions are reported again after resume, and
 * stopping or detaching releases the helper. The helper is told to re-evaluate the visible items
 * when a refresh finishes and one second after each click.
 */
package de.elletec.plus.ui.common.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.tracking.analytics.utils.RecyclerViewFacade
import de.elletec.plus.functionality.tracking.analytics.utils.VisibleItemsTrackingHelper
import de.elletec.plus.functionality.tracking.analytics.utils.VisibleItemsTrackingHelperImpl
import de.elletec.plus.ui.common.extensions.lifecycleCoroutineScope
import de.elletec.plus.ui.common.tracking.OnTeaserClickListener
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wait applied in invalidateDelayed before the visible items are re-evaluated after a click.
 */
private val invalidateDelay = 1000.milliseconds

abstract class PagingDataTeaserTrackingAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    title: String,
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: OnTrackableTeaserEventListener?,
    private var teaserSetId: String,
    private var teaserSetPosition: Int,
    diffUtil: DiffUtil.ItemCallback<T>,
) : PagingDataAdapter<T, VH>(diffUtil),
    TrackableTeaserBuilder<T>,
    OnTeaserClickListener {

    /**
     * Null before attach and after stop or detach; every use goes through a null-safe call, so
     * those calls do nothing in these gaps.
     */
    private var visibleItemsHelper: VisibleItemsTrackingHelper? = null

    // Contains the already shown positions in the list
    private val teasers = mutableMapOf<Int, TrackableTeaser>()

    /**
     * Read each time a teaser is built, so a change applies only to teasers built afterwards, not
     * to ones already in the map.
     */
    var title: String = title

    init {
        // Observe lifecycle
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                // Forgetting recorded teasers makes every position reportable as viewed again once
                // the screen resumes.
                teasers.clear()
            }
        })
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                // In this class a new helper is only created in onAttachedToRecyclerView, so
                // tracking stays off after a stop until the adapter is attached again.
                releaseHelper()
            }
        })

        // Refreshed data can shift what sits at each visible position, so the helper re-checks
        // visibility once the refresh is no longer loading.
        addLoadStateListener { combinedLoadStates ->
            if (combinedLoadStates.refresh is LoadState.NotLoading) {
                // Once the refresh has finished, force the visible items helper to re-evaluate the visible items
                visibleItemsHelper?.invalidate()
            }
        }
    }

    private fun releaseHelper() {
        visibleItemsHelper?.clear()
        visibleItemsHelper = null
    }

    private fun createTeaser(position: Int): TrackableTeaser? {
        // getItem returns null for an unloaded placeholder, which yields no teaser. For example,
        // with itemCount 5, position 5 also yields null.
        return if (itemCount <= 0 || position >= itemCount) {
            // index is out of bounds
            null
        } else {
            // index is within bounds
            getItem(position)?.let { element ->
                buildTeaser(element, TrackableTeaserSet(teaserSetId, teaserSetPosition, title), position)
            }
        }
    }

    private fun trackTeaser(position: Int) {
        // Keyed by position, so repeated visibility callbacks report a position once; a null
        // teaser is not stored and is retried on the next callback.
        if (!teasers.containsKey(position)) {
            createTeaser(position)
                ?.let {
                    teasers[position] = it
                    eventListener?.onTeaserViewed(it)
                }
        }
    }

    private fun invalidateDelayed() {
        // The helper is read only after the delay, so if it was released meanwhile nothing
        // happens.
        lifecycleOwner.lifecycleScope.launch {
            delay(invalidateDelay)
            visibleItemsHelper?.invalidate()
        }
    }

    override fun onTeaserClick(position: Int) {
        // Only teasers that were already recorded as viewed are reported as clicked
        val teaser = teasers.values.firstOrNull { it.position == position }
        teaser?.let { eventListener?.onTeaserClicked(it) }

        // Re-evaluate the visible items after a short delay
        invalidateDelayed()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Drops any earlier helper so that only one helper feeds this adapter.
        releaseHelper()
        val helper = VisibleItemsTrackingHelperImpl(
            lifecycleScope = lifecycleOwner.lifecycleCoroutineScope(),
            onItemsVisible = { info ->
                info.visiblePositions.forEach { position -> trackTeaser(position) }
            },
        )
        helper.attach(RecyclerViewFacade(recyclerView))
        helper.setTrackingEnabled(true)
        visibleItemsHelper = helper
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        visibleItemsHelper?.setTrackingEnabled(false)
        releaseHelper()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
