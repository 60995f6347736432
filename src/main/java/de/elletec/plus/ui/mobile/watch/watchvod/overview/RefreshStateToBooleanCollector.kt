package de.elletec.plus.ui.mobile.watch.watchvod.overview

import de.elletec.plus.ui.mobile.watch.watchvod.overview.OverviewViewModel.RefreshState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper flow for concentrated loading flag of the overview list based on refresh and list loading
 * for the general refresh flag of the view.
 */
internal class RefreshStateToBooleanCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is erased, so a value that is not a RefreshState throws ClassCastException here.
        collector.emit((value as RefreshState).state)
    }
}
