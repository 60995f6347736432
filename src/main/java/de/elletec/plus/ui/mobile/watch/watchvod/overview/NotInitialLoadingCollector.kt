/*
 * Emits false only when a refresh loading state is RefreshLoadingState.Initial.Loading, and true
 * for every other state, including later loading.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.FlowCollector

class NotInitialLoadingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<RefreshLoadingState<*>> {

    override suspend fun emit(value: RefreshLoadingState<*>) {
        collector.emit(value !is RefreshLoadingState.Initial.Loading)
    }
}
