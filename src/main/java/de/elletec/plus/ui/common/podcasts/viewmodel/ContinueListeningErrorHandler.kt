/*
 * Turns one continue-listening loading error into a logged error code, followed by an error event
 * on the view model's pageEvents for the view to react to.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState

class ContinueListeningErrorHandler(

    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val viewModel: PodcastsDiscoverViewModel,

) {

    /**
     * Each call logs once and then emits once, whatever state it is given.
     */
    suspend fun invoke(state: RefreshLoadingState<*>) {
        sendErrorLogUseCase(ErrorCode.PO40104_PodcastContinueRowLoadingError)
        viewModel.pageEvents.emit(PodcastsDiscoverViewModel.ErrorEvent.ContinueListeningWidgetsLoadingError)
    }

}
