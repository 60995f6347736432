package de.elletec.plus.functionality.tracking.analytics.utils

/**
 * Reports the items of a list that are visible, whenever the list settles after a scroll or is
 * invalidated.
 */
interface VisibleItemsTrackingHelper {
    fun attach(recyclerViewFacade: RecyclerViewFacade)

    /** Reports nothing while disabled. */
    fun setTrackingEnabled(enabled: Boolean)

    /** Reports the visible items again (e.g. after the list content changed). */
    fun invalidate()

    /** Detaches from the list; reports nothing afterwards. */
    fun clear()
}

/** The positions visible at one report. */
data class VisibleItemsInfo(val visiblePositions: List<Int>)
