/*
 * Forwards, for every incoming RefreshLoadingState, the result of isLoading to the wrapped Boolean
 * collector.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import kotlinx.coroutines.flow.FlowCollector

class LoadingMappingCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<RefreshLoadingState>
{
    /**
     * Values are mapped one at a time, in source order, with no filtering or buffering.
     */
    override suspend fun emit(value: RefreshLoadingState) {
        collector.emit(value.isLoading())
    }
}
