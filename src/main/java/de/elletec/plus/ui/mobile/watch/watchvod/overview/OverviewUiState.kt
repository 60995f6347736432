/*
 * Screen state is either loaded data or a full-screen error, held as one sealed value.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchElementType
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState

sealed class OverviewUiState {
    /**
     * Only rowsInitialLoading and overviewType lack defaults, so a fresh instance has no rows or
     * genres, the Default genre, filters off and paged teasers Loading.
     */
    data class Data(
        val rowsInitialLoading: Boolean,
        val overviewType: OverviewWatchElementType,
        val isRefreshing: Boolean = false,
        val teaserRows: List<TeaserRow> = emptyList(),
        val genres: List<OverviewGenre> = emptyList(),
        val selectedGenre: OverviewGenre? = OverviewGenre.Default,
        val shouldUseGenreFilters: Boolean = false,
        val pagedTeasersState: PageTeasersState = PageTeasersState.Loading,
    ) : OverviewUiState()

    data class Error(val fullScreenErrorState: FullScreenErrorState) : OverviewUiState()
}
