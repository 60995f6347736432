/*
 * Maps each refresh loading state to a Boolean for the wrapped collector and also clears the view
 * model's loading state flow whenever loading has finished.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import kotlinx.coroutines.flow.FlowCollector

class WatchDiscoverViewModelLoadingMapCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: WatchDiscoverViewModel
) : FlowCollector<RefreshLoadingState> {

    override suspend fun emit(value: RefreshLoadingState) {
        val loadingState = value.isLoading()
        if (!loadingState) {
            model.loadingStateFlow.value = false
        }
        collector.emit(loadingState)
    }
}
