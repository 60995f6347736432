package de.elletec.plus.ui.mobile.watch.watchvod.overview

import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts the [OverviewViewModel.RefreshState.state] information from the given [OverviewViewModel.RefreshState]
 * element for further processing.
 */
class RefreshStateCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<OverviewViewModel.RefreshState> {
    override suspend fun emit(value: OverviewViewModel.RefreshState) {
        // Only state is forwarded; nothing else on the RefreshState is read.
        collector.emit(value.state)
    }
}
