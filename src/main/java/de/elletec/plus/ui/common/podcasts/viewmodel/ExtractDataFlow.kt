/*
 * Turns a flow of refresh loading states into a flow of podcast details, so states with no data
 * are skipped.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.entities.PodcastDetailsWithAccess
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExtractDataFlow(private val source: Flow<RefreshLoadingState<*>>) : Flow<PodcastDetailsWithAccess> {
    override suspend fun collect(collector: FlowCollector<PodcastDetailsWithAccess>) {
        // The wrapper adds no buffering; each collect call collects the source again.
        source.collect(ExtractDataCollector(collector))
    }
}
