/*
 * Jumps back to a header index only when scrolled past it, never forward.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.compose.foundation.lazy.LazyListState

private suspend fun LazyListState.scrollToTeaserGridHeader(index: Int) {
    if (firstVisibleItemIndex > index) {
        scrollToItem(index)
    }
}
