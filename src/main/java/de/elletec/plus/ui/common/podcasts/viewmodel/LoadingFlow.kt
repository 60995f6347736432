/*
 * Exposes a Boolean loading indicator derived from a RefreshLoadingState source, handing the
 * per-value mapping to LoadingMappingCollector.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow(
    private val source: Flow<RefreshLoadingState>,
) : Flow<Boolean>
{
    /**
     * Each collect call re-collects the source with a new mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoadingMappingCollector(collector))
    }
}
