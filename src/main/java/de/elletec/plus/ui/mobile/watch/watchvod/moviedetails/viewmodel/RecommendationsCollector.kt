/*
 * Passes on the data of each refresh loading state as VideoRecommendations and ignores states
 * where extractData returns null, so downstream gets one emission for each upstream state that
 * holds data.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel

import de.elletec.plus.functionality.watch.watchvod.entities.recommendations.VideoRecommendations
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendationsCollector(
    private val collector: FlowCollector<VideoRecommendations>
) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) = run {
        when(val parsed = value.extractData()) {
            null -> Unit
            else -> collector.emit(parsed as VideoRecommendations)
        }
    }
}
