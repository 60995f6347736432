package de.elletec.plus.ui.mobile.watch.watchvod.overview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that extracts the [OverviewViewModel.RefreshState.state] information from [OverviewViewModel.RefreshState]
 * elements.
 */
class RefreshStateFlow(private val source: Flow<OverviewViewModel.RefreshState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // One Boolean per source element, unfiltered, so repeated equal values are passed on.
        source.collect(RefreshStateCollector(collector))
    }
}
