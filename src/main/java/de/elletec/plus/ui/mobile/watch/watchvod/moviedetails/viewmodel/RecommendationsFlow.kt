/*
 * Wraps a flow of refresh loading states as a VideoRecommendations flow; every collect builds a
 * RecommendationsCollector around the caller's collector and collects the source with it, which
 * drops states without data.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel

import de.elletec.plus.functionality.watch.watchvod.entities.recommendations.VideoRecommendations
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendationsFlow(
    private val flow: Flow<RefreshLoadingState<*>>
) : Flow<VideoRecommendations> {
    override suspend fun collect(collector: FlowCollector<VideoRecommendations>) = run {
        flow.collect(RecommendationsCollector(collector))
    }
}
