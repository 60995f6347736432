/*
 * Acts as the collector PodcastDetailsMapNotNull hands to its upstream: it turns each refresh
 * state into the data it holds and forwards that data downstream.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.entities.PodcastDetailsWithAccess
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import kotlinx.coroutines.flow.FlowCollector

class PodcastDetailsMapNotNullCollector(
    private val collector: FlowCollector<PodcastDetailsWithAccess>,
) : FlowCollector<RefreshLoadingState<PodcastDetailsWithAccess>> {
    override suspend fun emit(value: RefreshLoadingState<PodcastDetailsWithAccess>) {
        val data = value.extractData()
        // A state without data emits nothing, so downstream may see fewer values than upstream
        // sent.
        if (data != null) {
            collector.emit(data)
        }
    }
}
