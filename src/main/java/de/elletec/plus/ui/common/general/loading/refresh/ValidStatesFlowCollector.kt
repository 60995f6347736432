/*
 * Drops only Initial.Loading and forwards all other states unchanged, including Data that is still
 * loading, unlike FilterResultOrErrorCollector.
 */
package de.elletec.plus.ui.common.general.loading.refresh

import kotlinx.coroutines.flow.FlowCollector

class ValidStatesFlowCollector(
    private val collector: FlowCollector<RefreshLoadingState<*>>,
) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) {
        // The else branch catches Initial.Loading, the one state not matched by the branches
        // above.
        when (value) {
            is RefreshLoadingState.Data -> {
                collector.emit(value)
            }

            is RefreshLoadingState.Initial.Error -> {
                collector.emit(value)
            }

            else -> Unit
        }
    }
}
