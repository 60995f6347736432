/*
 * Passes downstream only the non-null error of each state, so Initial.Loading and Data without an
 * error emit nothing.
 */
package de.elletec.plus.ui.common.general.loading.refresh

import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.FlowCollector

class ErrorFlowCollector(
    private val collector: FlowCollector<AppError>,
) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) {
        value.extractError()?.let { collector.emit(it) }
    }
}
