package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.ui.common.general.loading.refresh.asRefreshLoadingFlow
import kotlinx.coroutines.flow.collectLatest

class ContinueListeningErrorCollector(
    private val viewModel: PodcastsDiscoverViewModel,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) {

    /**
     * Every state reaching collectLatest triggers a log and an event. A newer state cancels
     * handling of the previous one.
     */
    suspend fun collect() {
        viewModel.continueListeningWidgets.loadingState()
            .asRefreshLoadingFlow()
            .collectLatest { state ->
                ContinueListeningErrorHandler(sendErrorLogUseCase, viewModel).invoke(state)
            }
    }

}
