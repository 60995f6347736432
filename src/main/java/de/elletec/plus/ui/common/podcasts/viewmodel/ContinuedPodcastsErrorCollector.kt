/*
 * Watches the continue row's loading states and sends one error log for each state that passes
 * filterError, using a new ContinuedPodcastsErrorLogger for each emission.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.ui.common.general.loading.refresh.filterError

import kotlinx.coroutines.flow.collectLatest

internal class ContinuedPodcastsErrorCollector(
    private val model: BasePodcastsDiscoverViewModel,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) {

    suspend fun collect() {
        // Because collectLatest is used, a newer error state cancels a log send that has not
        // finished yet.
        model.continuedPodcastsRefreshable.loadingStates().filterError().collectLatest { result ->
            ContinuedPodcastsErrorLogger(sendErrorLogUseCase).invoke(result)
        }
    }
}
