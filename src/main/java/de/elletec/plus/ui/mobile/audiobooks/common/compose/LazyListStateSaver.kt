/*
 * Saves a lazy list's scroll position as a pair holding the first visible item index and its
 * scroll offset in pixels, and later rebuilds a new LazyListState from that pair.
 */
package de.elletec.plus.ui.mobile.audiobooks.common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

// File: LazyListStateSaver
internal object LazyListStateSaver : Saver<LazyListState, Pair<Int, Int>> {
    /**
     * Only the position comes back, and nothing else from the old state is kept.
     */
    override fun restore(value: Pair<Int, Int>): LazyListState {
        return LazyListState(
            firstVisibleItemIndex = value.first,
            firstVisibleItemScrollOffset = value.second,
        )
    }

    override fun SaverScope.save(value: LazyListState): Pair<Int, Int> {
        return value.firstVisibleItemIndex to value.firstVisibleItemScrollOffset
    }
}
