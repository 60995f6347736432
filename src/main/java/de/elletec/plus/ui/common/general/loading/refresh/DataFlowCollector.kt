/*
 * Passes downstream only each state's non-null data, so Initial.Loading and Initial.Error states
 * emit nothing.
 */
package de.elletec.plus.ui.common.general.loading.refresh

import kotlinx.coroutines.flow.FlowCollector

class DataFlowCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) {
        value.extractData()?.let { collector.emit(it) }
    }
}
