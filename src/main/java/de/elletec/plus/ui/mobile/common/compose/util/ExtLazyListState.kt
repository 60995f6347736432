package de.elletec.plus.ui.mobile.common.compose.util

import androidx.compose.foundation.lazy.LazyListState

/**
 * Whether the item at [index] is laid out and lies wholly inside the list's viewport (written from its caller,
 * the live TV ItemSelectionRow, which scrolls to its selected item otherwise).
 */
fun LazyListState.contentFullyVisible(index: Int): Boolean {
    val info = layoutInfo
    val item = info.visibleItemsInfo.firstOrNull { it.index == index } ?: return false
    return item.offset >= info.viewportStartOffset && item.offset + item.size <= info.viewportEndOffset
}
