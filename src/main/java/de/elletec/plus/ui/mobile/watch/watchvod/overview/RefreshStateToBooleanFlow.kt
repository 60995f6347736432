package de.elletec.plus.ui.mobile.watch.watchvod.overview

import de.elletec.plus.ui.mobile.watch.watchvod.overview.OverviewViewModel.RefreshState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper flow for concentrated loading flag of the overview list based on refresh and list loading
 * for the general refresh flag of the view.
 */
internal class RefreshStateToBooleanFlow(
    private val upstream: Flow<RefreshState>,
) : Flow<Boolean> {
    /**
     * Every collect starts a new upstream collection and forwards only the state flag, dropping
     * overview and teasers.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(RefreshStateToBooleanCollector(collector))
}
