/*
 * Sends the fixed saved-favorites loading error code to the error log.
 * SavedFavoritesErrorCollector calls it once per error.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.error.AppError

internal class SavedFavoritesErrorLogger(
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) {

    suspend operator fun invoke(it: AppError) {
        // The AppError passed in does not change the code sent, so every error logs the same
        // entry.
        sendErrorLogUseCase.sendErrorLog(ErrorCode.PO40103_PodcastSavedFavoritesLoadingError)
    }
}
