/*
 * Maps every incoming state to its loading flag, emitting one Boolean per state, repeats included.
 */
package de.elletec.plus.ui.common.general.loading.refresh

import kotlinx.coroutines.flow.FlowCollector

class IsLoadingFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) {
        collector.emit(value.isLoading())
    }
}
