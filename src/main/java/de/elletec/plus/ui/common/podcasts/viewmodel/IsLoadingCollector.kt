/*
 * Maps each refresh loading state to its isLoading flag, one Boolean per state; repeated equal
 * values are not filtered out.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import kotlinx.coroutines.flow.FlowCollector

class IsLoadingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) {
        collector.emit(value.isLoading())
    }
}
