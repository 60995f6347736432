/*
 * Adapts a flow of refresh loading states into a Boolean flow; each collect starts collecting the
 * source through a fresh LoadingFlagCollector tied to the view model.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingFlagFlow(
    private val flow: Flow<RefreshLoadingState<*>>,
    private val model: MovieDetailsViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = run {
        flow.collect(LoadingFlagCollector(collector, model))
    }
}
