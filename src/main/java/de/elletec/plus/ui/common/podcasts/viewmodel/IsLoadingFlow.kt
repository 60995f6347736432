/*
 * Turns a stream of refresh loading states into booleans by calling isLoading on each state.
 * Collecting this flow collects the source once and forwards exactly one boolean per state, in the
 * same order.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsLoadingFlow(
    private val source: Flow<RefreshLoadingState<*>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(Collector(collector))
    }

    /**
     * Adapts the downstream collector so the source is collected directly; exceptions from either
     * side propagate unchanged.
     */
    private class Collector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<RefreshLoadingState<*>> {
        override suspend fun emit(value: RefreshLoadingState<*>) = collector.emit(
            value.isLoading()
        )
    }
}
