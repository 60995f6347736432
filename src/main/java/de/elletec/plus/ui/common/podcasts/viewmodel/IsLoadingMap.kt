package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every refresh state of the upstream [Flow] to whether it is loading.
 */
class IsLoadingMap(
    private val upstream: Flow<RefreshLoadingState<*>>,
) : Flow<Boolean> {
    /**
     * Each call collects upstream again with a fresh wrapper; no state is kept between calls.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsLoadingMapCollector(collector))
    }
}
