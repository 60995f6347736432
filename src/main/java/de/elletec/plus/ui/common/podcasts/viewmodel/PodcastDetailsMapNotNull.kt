package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.entities.PodcastDetailsWithAccess
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the data extracted from each refresh state of the upstream [Flow], skipping states without data.
 */
class PodcastDetailsMapNotNull(
    private val upstream: Flow<RefreshLoadingState<PodcastDetailsWithAccess>>,
) : Flow<PodcastDetailsWithAccess> {
    /**
     * May emit nothing at all if no upstream state carries data; this flow completes when upstream
     * completes.
     */
    override suspend fun collect(collector: FlowCollector<PodcastDetailsWithAccess>) {
        upstream.collect(PodcastDetailsMapNotNullCollector(collector))
    }
}
