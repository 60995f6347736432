package de.elletec.plus.ui.mobile.common.compose.teaser.tracking

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.collections.immutable.ImmutableList

/**
 * Reports each item of a lazy list once as viewed when at least [paddingStart] pixels of it lie
 * inside the list's viewport. Nothing is reported before the list has a position on screen
 * ([viewportTopLeftOffset] null). Items are told apart by [itemKeyProvider] (by index without one).
 */
@Composable
fun <T> lazyListItemViewedSideEffect(
    items: ImmutableList<T>,
    itemKeyProvider: ((itemIndex: Int, item: T) -> Any)?,
    lazyListState: LazyListState,
    viewportTopLeftOffset: Offset?,
    paddingStart: Float,
    onItemViewed: (T) -> Unit,
) {
    val viewedKeys = remember(items) { mutableSetOf<Any>() }
    LaunchedEffect(lazyListState, items, viewportTopLeftOffset) {
        if (viewportTopLeftOffset == null) return@LaunchedEffect
        snapshotFlow {
            val layoutInfo = lazyListState.layoutInfo
            layoutInfo.visibleItemsInfo.filter { info ->
                val visibleStart = maxOf(info.offset, layoutInfo.viewportStartOffset)
                val visibleEnd = minOf(info.offset + info.size, layoutInfo.viewportEndOffset)
                visibleEnd - visibleStart >= minOf(paddingStart, info.size.toFloat())
            }.map { it.index }
        }.collect { visibleIndexes ->
            visibleIndexes.forEach { index ->
                val item = items.getOrNull(index) ?: return@forEach
                if (viewedKeys.add(itemKeyProvider?.invoke(index, item) ?: index)) {
                    onItemViewed(item)
                }
            }
        }
    }
}
