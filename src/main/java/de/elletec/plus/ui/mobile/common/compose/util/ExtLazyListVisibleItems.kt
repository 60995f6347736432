package de.elletec.plus.ui.mobile.common.compose.util

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/**
 * The items of the list's current layout of which at least [visiblePercent] percent lie inside the viewport
 * (written from its caller, the watch overview's viewed-teaser tracking).
 */
fun LazyListState.visibleItems(visiblePercent: Float): List<LazyListItemInfo> {
    val layout = layoutInfo
    val viewportStart = layout.viewportStartOffset
    val viewportEnd = layout.viewportEndOffset
    return layout.visibleItemsInfo.filter { item ->
        if (item.size <= 0) return@filter false
        val visibleSize = minOf(item.offset + item.size, viewportEnd) - maxOf(item.offset, viewportStart)
        visibleSize * 100f / item.size >= visiblePercent
    }
}
