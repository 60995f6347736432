package de.elletec.plus.ui.mobile.watch.watchvod.overview

import de.elletec.plus.ui.mobile.watch.watchvod.overview.OverviewViewModel.RefreshState

/**
 * Helper class for combining all values that indicate that the list is refreshing,
 * to be used with the flow builder inside [OverviewViewModel.isRefreshing].
 */
internal class IsRefreshingCombiner {
    /**
     * Paging loading gates both flags: overview also needs content loading, and teasers also need
     * refresh loading.
     */
    operator fun invoke(
        isPagingLoading: Boolean,
        isContentLoading: Boolean,
        isRefreshLoading: Boolean,
    ): RefreshState =
        RefreshState(
            overview = isPagingLoading && isContentLoading,
            teasers = isPagingLoading && isRefreshLoading,
        )
}
