package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.paging.LoadState
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractError

/**
 * Helper class for mapping view states of the overview list based on paging stat and other stats to
 * the general [PageTeasersState] of the view from inside [OverviewViewModel.pageTeasersState].
 */
internal class PageTeasersStateMapper(
    private val model: OverviewViewModel,
) {
    suspend operator fun invoke(
        loadStateAndCount: Pair<LoadState, Int>,
        isRefreshingFlag: Boolean,
        loadingState: RefreshLoadingState<Overview>,
    ): PageTeasersState {
        // final list state and count
        val (pagedListLoadState, pagedListCount) = loadStateAndCount

        val pagedListLoadStateError = pagedListLoadState is LoadState.Error
        val pagedListLoadStateLoading = pagedListLoadState is LoadState.Loading
        val overviewLoadStateError = loadingState.extractError()

        // Error needs a paging error, no pull to refresh and no overview error. If the overview
        // also failed, this falls through to the Show/Loading branch instead.
        return if (pagedListLoadStateError && !isRefreshingFlag && overviewLoadStateError == null) {
            // Error
            PageTeasersState.Error(model.generalErrorCodeFor.code)
        } else if (pagedListLoadStateLoading && !isRefreshingFlag) {
            // 1. Initial page loading when a pull to refresh is not running
            PageTeasersState.Loading
        } else if (!pagedListLoadStateLoading && !isRefreshingFlag && pagedListCount == 0 && !pagedListLoadStateError) {
            // Empty
            // ignore loading and error, follows error handling and sends error log
            val errorCode = model.noTeasersErrorCodeFor
            // This is logged on every call that lands here, so repeated upstream emissions log
            // repeatedly.
            model.sendErrorLogUseCase(errorCode)
            PageTeasersState.Empty(errorCode.code)
        } else {
            // Also show when errors occurred
            if (pagedListLoadState is LoadState.NotLoading) {
                // Show
                PageTeasersState.Show
            } else {
                // Loading additional pages
                PageTeasersState.Loading
            }
        }
    }
}
