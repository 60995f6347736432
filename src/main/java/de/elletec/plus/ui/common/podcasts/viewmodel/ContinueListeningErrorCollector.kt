package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.ui.common.general.loading.refresh.asRefreshLoadingFlow
import de.elletec.plus.ui.common.general.loading.refresh.filterError
import kotlinx.coroutines.flow.collectLatest

class ContinueListeningErrorCollector(
    private val viewModel: PodcastsDiscoverViewModel,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) {

    /**
     * Every error state reaching collectLatest triggers a log and an event. A newer error state
     * cancels handling of the previous one.
     */
    suspend fun collect() {
        viewModel.continueListeningWidgets.loadingState()
            .asRefreshLoadingFlow()
            .filterError()
            .collectLatest { state ->
                ContinueListeningErrorHandler(sendErrorLogUseCase, viewModel).invoke(state)
            }
    }

}
