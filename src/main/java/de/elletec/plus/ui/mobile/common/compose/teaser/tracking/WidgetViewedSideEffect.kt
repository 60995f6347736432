package de.elletec.plus.ui.mobile.common.compose.teaser.tracking

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reports each teaser of a row once as viewed after it stayed visible in [listState] for a second,
 * once the row has been laid out on screen ([rowOffset] known, [rowWidth] above zero). The row is
 * reported as teaser set [rowId] at [rowIndex] named [headline].
 */
@OptIn(FlowPreview::class)
@Composable
fun WidgetViewedSideEffect(
    headline: String,
    widgets: ImmutableList<TeaserWidget>,
    widgetKey: (index: Int, TeaserWidget) -> Any,
    listState: LazyListState,
    rowOffset: Offset?,
    rowWidth: Int,
    rowIndex: Int,
    rowId: String,
    trackableTeaserBuilder: TrackableTeaserBuilder<TeaserWidget>,
    onTeaserViewed: (TrackableTeaser) -> Unit,
) {
    val viewedKeys = remember(rowId) { mutableSetOf<Any>() }
    val isRowOnScreen = rowOffset != null && rowWidth > 0
    LaunchedEffect(listState, widgets, isRowOnScreen) {
        if (!isRowOnScreen) return@LaunchedEffect
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .distinctUntilChanged()
            .debounce(1000L)
            .collect { indices ->
                indices.forEach { index ->
                    val widget = widgets.getOrNull(index) ?: return@forEach
                    if (viewedKeys.add(widgetKey(index, widget))) {
                        trackableTeaserBuilder
                            .buildTeaser(widget, TrackableTeaserSet(id = rowId, position = rowIndex, name = headline), index)
                            ?.let(onTeaserViewed)
                    }
                }
            }
    }
}
