/*
 * Maps each RefreshLoadingState to whether it is loading and passes that Boolean on, one value out
 * for each value in.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import kotlinx.coroutines.flow.FlowCollector

class DownloadFeatureMappingCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<RefreshLoadingState>
{
    /**
     * Emission is sequential: this suspends until the downstream collector has accepted the value.
     */
    override suspend fun emit(value: RefreshLoadingState) {
        collector.emit(value.isLoading())
    }
}
