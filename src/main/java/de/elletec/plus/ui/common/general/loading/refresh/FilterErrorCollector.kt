/*
 * Forwards only error outcomes: every Initial.Error, and Data that has finished loading and
 * carries an error; all other states are dropped.
 */
package de.elletec.plus.ui.common.general.loading.refresh

import kotlinx.coroutines.flow.FlowCollector

class FilterErrorCollector(
    private val collector: FlowCollector<RefreshLoadingState<*>>,
) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) {
        when (value) {
            is RefreshLoadingState.Data -> {
                // Data that is still loading is skipped even when it has an error.
                if (!value.isLoading && value.error != null) {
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
