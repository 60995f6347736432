package de.elletec.plus.ui.mobile.common.compose.teaser.tracking

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import kotlinx.collections.immutable.ImmutableList

/**
 * Reports each widget of a virtually endless pager once as viewed when its page becomes the
 * current page. The pager row is reported as teaser set [rowId] named [rowTitle].
 */
@Composable
fun <T : Any> PagerWidgetViewedSideEffect(
    rowTitle: String,
    widgets: ImmutableList<T>,
    rowId: String,
    key: (T) -> Any,
    pagerState: PagerState,
    builder: TrackableTeaserBuilder<T>,
    onTeaserViewed: (TrackableTeaser) -> Unit,
) {
    val viewedKeys = remember(rowId) { mutableSetOf<Any>() }
    LaunchedEffect(pagerState, widgets) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (widgets.isEmpty()) return@collect
            val index = page % widgets.size
            val widget = widgets[index]
            if (viewedKeys.add(key(widget))) {
                builder.buildTeaser(widget, TrackableTeaserSet(id = rowId, position = 0, name = rowTitle), index)
                    ?.let(onTeaserViewed)
            }
        }
    }
}
