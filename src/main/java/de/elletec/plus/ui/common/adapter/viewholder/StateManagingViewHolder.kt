package de.elletec.plus.ui.common.adapter.viewholder

import android.os.Bundle

/**
 * A view holder with view state of its own (e.g. the scroll position of a nested list) that is kept
 * per item while the holder is recycled.
 */
interface StateManagingViewHolder {
    /** The state to keep, or null when there is none. */
    fun saveState(): Bundle?

    fun restoreState(oldState: Bundle)
}
