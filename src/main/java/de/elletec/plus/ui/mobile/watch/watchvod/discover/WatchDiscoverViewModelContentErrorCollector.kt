/*
 * Collects a stream of optional errors for the view model: each non-null error is shown as a
 * full-screen content error under a fixed error code in the view model's scope, and each null
 * triggers a content retry.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import androidx.lifecycle.viewModelScope
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.FlowCollector

class WatchDiscoverViewModelContentErrorCollector(
    private val model: WatchDiscoverViewModel
) : FlowCollector<AppError?> {

    override suspend fun emit(appError: AppError?) {
        if (appError != null) {
            model.handleFullScreenContentError(
                model.viewModelScope,
                ErrorCode.W40100_GeneralWatchEditorialViewError,
                appError
            )
        } else {
            model.retryContent()
        }
    }

}
