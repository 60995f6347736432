/*
 * Derives the teaser page's state by combining the model's load state, a loading flag that
 * PageTeasersLoadingFlow builds from isRefreshing, and whether the model is refreshable. The
 * result is emitted into the collector.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class PageTeasersStateSelector(private val model: OverviewViewModel) {

    suspend operator fun invoke(collector: FlowCollector<PageTeasersState?>, genre: OverviewGenre?) {
        val loadState = model.loadStateFlow
        val isRefreshing = model.isRefreshing
        val flow = combine(loadState, PageTeasersLoadingFlow(isRefreshing), model.refreshable.asFlow()) { _loadState, initialLoading, isRefreshable ->
            when {
                initialLoading && isRefreshable -> PageTeasersState.Error
                initialLoading -> PageTeasersState.Loading
                !initialLoading && _loadState.second.isErrorState() && !isRefreshable -> {
                    PageTeasersState.Error
                }

                else -> null
            }
        }
        collector.emitAll(flow)
    }
}
