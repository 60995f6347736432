package de.elletec.plus.ui.mobile.common.compose.teaser.tracking

import androidx.compose.foundation.lazy.grid.LazyGridState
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
 * The grid form of [WidgetViewedSideEffect]: reports each teaser of a grid page once as viewed after it
 * stayed visible in [gridState] for a second, once the grid has been laid out ([gridOffset] known,
 * [gridWidth] above zero). The page is reported as teaser set [teaserWidgetSetId] at [lastItemIndex]
 * named [categoryName].
 */
@OptIn(FlowPreview::class)
@Composable
fun <T : TeaserWidget> gridWidgetViewedSideEffect(
    categoryName: String,
    items: ImmutableList<T>,
    teaserWidgetSetId: String,
    getKey: (index: Int) -> Any,
    gridState: LazyGridState,
    gridOffset: Offset?,
    gridWidth: Int,
    lastItemIndex: Int,
    trackableTeaserBuilder: TrackableTeaserBuilder<TeaserWidget>,
    trackTeaserViewed: (TrackableTeaser) -> Unit,
) {
    val viewedKeys = remember(teaserWidgetSetId) { mutableSetOf<Any>() }
    val isGridOnScreen = gridOffset != null && gridWidth > 0
    LaunchedEffect(gridState, items, isGridOnScreen) {
        if (!isGridOnScreen) return@LaunchedEffect
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.map { it.index } }
            .distinctUntilChanged()
            .debounce(1000L)
            .collect { indices ->
                indices.forEach { index ->
                    val widget = items.getOrNull(index) ?: return@forEach
                    if (viewedKeys.add(getKey(index))) {
                        trackableTeaserBuilder
                            .buildTeaser(
                                widget,
                                TrackableTeaserSet(id = teaserWidgetSetId, position = lastItemIndex, name = categoryName),
                                index,
                            )?.let(trackTeaserViewed)
                    }
                }
            }
    }
}
