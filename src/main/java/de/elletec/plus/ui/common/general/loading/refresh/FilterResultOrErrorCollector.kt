/*
 * Forwards only finished states: Data no longer loading, with or without an error, and every
 * Initial.Error; Initial.Loading is dropped.
 */
package de.elletec.plus.ui.common.general.loading.refresh

import kotlinx.coroutines.flow.FlowCollector

class FilterResultOrErrorCollector(
    private val collector: FlowCollector<RefreshLoadingState<*>>,
) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) {
        when (value) {
            is RefreshLoadingState.Data -> {
                // Unlike FilterErrorCollector, the error field is not checked here.
                if (!value.isLoading) {
                    collector.emit(value)
                }
            }

            is RefreshLoadingState.Initial.Error -> {
                collector.emit(value)
            }

            else -> Unit
        }
    }
}
