/*
 * Maps each refresh loading state to a Boolean and forwards it, clearing the view model's
 * loadingFlag on every state that is not loading; it never sets the flag to true.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingFlagCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: MovieDetailsViewModel,
) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) = run {
        val parsed = value.isLoading()
        // Reset the view model's flag once loading is over
        if (!parsed) {
            model.loadingFlag.value = false
        }
        // This runs after the reset, so when downstream receives false, loadingFlag has already
        // been cleared.
        collector.emit(parsed)
    }
}
