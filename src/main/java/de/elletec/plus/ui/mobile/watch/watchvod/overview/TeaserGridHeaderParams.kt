/*
 * Groups the inputs a teaser grid header needs: the paging teasers, the genre filter choices and
 * current selection, the title, the list scroll state and the row offset.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import kotlinx.collections.immutable.ImmutableList

/**
 * onGenreClick receives the genre that was tapped, and lazyPagingTeasers is star-projected, so any
 * item type fits.
 */
data class TeaserGridHeaderParams(
    val lazyPagingTeasers: LazyPagingItems<*>,
    val genres: ImmutableList<OverviewGenre>,
    val selectedGenre: OverviewGenre,
    val teaserGridTitle: String,
    val shouldUseGenresFilters: Boolean,
    val listState: LazyListState,
    val rowOffset: Int,
    val onGenreClick: (OverviewGenre) -> Unit,
)
