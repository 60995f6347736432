/*
 * Decides how the overview screen reacts to refresh and paging errors once neither is loading. The
 * invoke operator reads both load states and returns early while either is still loading. With no
 * error, it retries the full-screen content. With one error, it logs a general code and then
 * retries. With two errors, it picks one and passes it to the full-screen error handler. The class
 * keeps no state of its own and works only through the OverviewViewModel it is given.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.mobile.common.fullerrorscreen.isFullScreenError
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError

/**
 * Helper class for collecting and processing overview list errors that happened for easier access
 * from inside [OverviewViewModel.observeErrorEvents].
 */
internal class ErrorEventCollector(
    private val model: OverviewViewModel,
) {
    suspend operator fun invoke(
        refreshState: RefreshLoadingState<Overview>,
        loadStateAndCount: Pair<LoadState, Int>,
    ) {
        val pagingLoadState = loadStateAndCount.first
        val refreshIsLoading = refreshState.isLoading()
        val pagingIsLoading = pagingLoadState is LoadState.Loading
        val loadingError = refreshState.extractError()
        // A paging error counts only when the LoadState.Error wraps a LoadEvent.Error; any other
        // throwable leaves this null, so it is handled as if there were no paging error.
        val pagingError = ((pagingLoadState as? LoadState.Error)?.error as? LoadEvent.Error)?.error

        // Trigger side effect only if nothing is loading
        if (refreshIsLoading || pagingIsLoading) {
            return
        }

        if (loadingError == null || pagingError == null) {
            if (loadingError == null && pagingError == null) {
                model.retryFullScreenContent()
                return
            }
            // Only one of both errors is present
            model.sendErrorLogUseCase(model.generalErrorCodeFor)
            model.retryFullScreenContent()
            return
        }

        // The paging error wins only when it is full-screen and the refresh error is not. If both
        // are full-screen, the refresh error is shown with generalErrorCodeFor, while W40110 is
        // the code that gets logged.
        val finalError: Pair<AppError, ErrorCode> =
            if (pagingError.isFullScreenError() && !loadingError.isFullScreenError()) {
                model.sendErrorLogUseCase(model.generalErrorCodeFor)
                pagingError to ErrorCode.W40110_WatchOverviewLoadingError
            } else {
                model.sendErrorLogUseCase(ErrorCode.W40110_WatchOverviewLoadingError)
                loadingError to model.generalErrorCodeFor
            }

        // Handle errors
        model.handleFullScreenContentError(
            viewModelScope = model.viewModelScope,
            errorCode = finalError.second,
            appError = finalError.first,
        )
    }
}
