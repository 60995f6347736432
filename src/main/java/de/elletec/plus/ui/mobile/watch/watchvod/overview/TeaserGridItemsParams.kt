/*
 * Groups the layout and content inputs for the teaser grid items: widget width, column count and
 * spacing, plus the paging teasers, genre filter state, title, list state and row offset.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import kotlinx.collections.immutable.ImmutableList

/**
 * teasersState is nullable, so a caller can pass no page state, and unlike the header params this
 * class has no genre click callback.
 */
data class TeaserGridItemsParams(
    val widgetWidth: Dp,
    val columnCount: Int,
    val lazyPagingTeasers: LazyPagingItems<*>,
    val genres: ImmutableList<OverviewGenre>,
    val selectedGenre: OverviewGenre,
    val teaserGridTitle: String,
    val shouldUseGenresFilters: Boolean,
    val listState: LazyListState,
    val teasersState: PageTeasersState?,
    val spaceBetweenWidgets: Dp,
    val rowOffset: Int,
)
