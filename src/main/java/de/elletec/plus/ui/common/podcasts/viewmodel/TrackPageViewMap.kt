package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every [PodcastDetails] of the upstream [Flow] to its [PodcastDetails.id].
 */
class TrackPageViewMap(
    private val upstream: Flow<PodcastDetails>,
) : Flow<String> {
    /**
     * Upstream errors and cancellation propagate unchanged, since the collect call is neither
     * wrapped nor caught.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TrackPageViewMapCollector(collector))
    }
}
