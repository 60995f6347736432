/*
 * Reports teaser view and click events for a ListAdapter row, using the same visible-items helper
 * wiring as the paged variant. A view is reported once per position, and a list of shown positions
 * records which positions have been reported. That list is cleared on pause or through
 * resetTeaserViewedCache, which can also force the helper to re-check what is visible. Clicks
 * build a fresh teaser, so a click is reported whether or not the position was seen. The teaser
 * set id, position and title are public mutable properties that are read each time a teaser is
 * built.
 */
package de.elletec.plus.ui.common.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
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

abstract class TeaserRowTrackingAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    title: String,
    private val lifecycleOwner: LifecycleOwner,
    private val eventListener: OnTrackableTeaserEventListener?,
    var teaserSetId: String,
    var teaserSetPosition: Int,
    diffUtil: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, VH>(diffUtil),
    TrackableTeaserBuilder<T>,
    OnTeaserClickListener {

    private var visibleItemsHelper: VisibleItemsTrackingHelper? = null
    var title: String = title
    /**
     * Positions already reported as viewed; the list holds no duplicates because trackTeaser
     * checks before adding.
     */
    private val shownPositions = mutableListOf<Int>()

    init {
        // Observe lifecycle
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                resetShownPositions()
            }
        })
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                releaseHelper()
            }
        })
    }

    /**
     * Resets the shown positions list
     */
    open fun resetShownPositions() {
        shownPositions.clear()
    }

    protected fun createTeaser(position: Int): TrackableTeaser? {
        // With 3 items, positions 0 to 2 build a teaser, while 3 or -1 yield null.
        return if (position < 0 || position >= itemCount) {
            // index is out of bounds
            null
        } else {
            // index is within bounds
            buildTeaser(getItem(position), TrackableTeaserSet(teaserSetId, teaserSetPosition, title), position)
        }
    }

    /**
     * Checks if the position was previously viewed before adding it to the [shownPositions] list,
     * otherwise skips reporting the teaser as viewed
     */
    protected open fun trackTeaser(position: Int) {
        if (!shownPositions.contains(position)) {
            // The position is recorded before the teaser is built, so if building yields null it
            // stays marked and is not retried until a reset.
            shownPositions.add(position)
            createTeaser(position)?.let { eventListener?.onTeaserViewed(it) }
        }
    }

    /**
     * Public hook for callers whose content changed without a visibility change; it does nothing
     * when no helper is attached.
     */
    fun invalidateHelper() {
        visibleItemsHelper?.invalidate()
    }

    override fun onTeaserClick(position: Int) {
        // The teaser is rebuilt from the current item and properties, independent of
        // shownPositions.
        createTeaser(position)?.let { eventListener?.onTeaserClicked(it) }
    }

    /**
     * Manually clears the shown positions cache
     *
     * @param forceInvalidate When true, invalidates the current set of visible items,
     * so that they are reported as viewed again
     */
    fun resetTeaserViewedCache(forceInvalidate: Boolean = false) {
        resetShownPositions()

        if (forceInvalidate) {
            // Force the visible items helper to re-evaluate the visible items
            visibleItemsHelper?.invalidate()
        }
    }

    /**
     * Public, so callers can stop tracking early; tracking resumes only on the next
     * onAttachedToRecyclerView.
     */
    fun releaseHelper() {
        visibleItemsHelper?.clear()
        visibleItemsHelper = null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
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
        // Tracking is switched off before the helper is cleared and dropped.
        visibleItemsHelper?.setTrackingEnabled(false)
        releaseHelper()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
