/*
 * Screen states for the favorites library: initial, empty, error with a refresh flag, or teaser
 * rows with the active content filters.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library

import de.elletec.plus.ui.mobile.favorites.watch.library.WatchFavoritesLibraryViewModel.ContentFilter
import de.elletec.plus.utils.core.loading.error.AppError

sealed class WatchFavoritesViewState {
    data class Data(
        val teaserRows: List<WatchFavoritesTeaserRow>,
        val isRefreshing: Boolean,
        val contentFilters: Set<ContentFilter>,
    ) : WatchFavoritesViewState() {
        /**
         * An empty filter set means no filtering, so every filter counts as contained.
         */
        fun containsFilter(contentFilter: ContentFilter) = contentFilters.isEmpty() || contentFilter in contentFilters
    }

    data object EmptyData : WatchFavoritesViewState()

    data class Error(
        val appError: AppError,
        val isRefreshing: Boolean,
    ) : WatchFavoritesViewState()

    data object Initial : WatchFavoritesViewState()
}
