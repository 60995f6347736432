package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

/**
 * Bundles the inputs of the overview's viewed-teaser tracking (WidgetViewedSideEffect) into one value, as
 * TeaserGridHeaderParams does for the grid header.
 */
data class WidgetViewedSideEffectParams(
    val items: LazyPagingItems<TeaserWidgetWatchWithMetaInfo>,
    val listState: LazyListState,
    val builder: TrackableTeaserBuilder<TeaserWidget>,
    val sectionTitle: String,
    val columnCount: Int,
    val selectedGenre: OverviewGenre?,
    val teaserRowCount: Int,
    val onTeaserViewed: (TrackableTeaser) -> Unit,
)
