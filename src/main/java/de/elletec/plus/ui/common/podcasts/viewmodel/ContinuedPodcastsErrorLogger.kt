/*
 * Sends the fixed continue-row loading error code to the error log.
 * ContinuedPodcastsErrorCollector calls it once for each error state.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState

internal class ContinuedPodcastsErrorLogger(
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) {

    suspend operator fun invoke(result: RefreshLoadingState<*>) {
        // The same error code is sent on every call, whatever loading state is passed in.
        sendErrorLogUseCase.sendErrorLog(ErrorCode.PO40104_PodcastContinueRowLoadingError)
    }
}
