/*
 * Emits exactly one value per incoming state: its error, or null for Initial.Loading and for Data
 * without an error.
 */
package de.elletec.plus.ui.common.general.loading.refresh

import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.FlowCollector

class ErrorOrNullFlowCollector(
    private val collector: FlowCollector<AppError?>,
) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) {
        collector.emit(value.extractError())
    }
}
