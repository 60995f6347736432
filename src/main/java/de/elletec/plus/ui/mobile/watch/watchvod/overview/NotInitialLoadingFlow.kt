/*
 * Yields one Boolean per item of a RefreshLoadingState flow, false only for Initial.Loading, by
 * routing each source item through NotInitialLoadingCollector.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotInitialLoadingFlow(private val source: Flow<RefreshLoadingState<*>>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NotInitialLoadingCollector(collector))
    }
}
