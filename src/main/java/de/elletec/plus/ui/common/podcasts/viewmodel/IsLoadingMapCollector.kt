/*
 * Receives each refresh state that IsLoadingMap collects and forwards only its loading flag
 * downstream.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import kotlinx.coroutines.flow.FlowCollector

class IsLoadingMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) {
        val isLoading = value.isLoading
        // Suspends until downstream handles the flag, so one boolean goes out per state, in order.
        collector.emit(isLoading)
    }
}
