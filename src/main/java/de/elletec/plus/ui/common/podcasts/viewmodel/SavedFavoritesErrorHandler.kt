/*
 * Turns a saved-favorites loading error into the saved-favorites error code in the error log, then
 * a matching error event on the view model's pageEvents.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.error.AppError

class SavedFavoritesErrorHandler(

    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val viewModel: PodcastsDiscoverViewModel,

) {

    /**
     * Each call logs once and then emits once.
     */
    suspend fun invoke(e: AppError) {
        sendErrorLogUseCase(ErrorCode.PO40103_PodcastSavedFavoritesLoadingError)
        viewModel.pageEvents.emit(PodcastsDiscoverViewModel.ErrorEvent.SavedFavoritesWidgetsLoadingError)
    }

}
