/*
 * Turns a stream of refresh loading states into Booleans by collecting the source through a
 * DownloadFeatureMappingCollector that wraps the downstream collector.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadFeatureFlow(
    private val source: Flow<RefreshLoadingState>,
) : Flow<Boolean>
{
    /**
     * This flow is cold, so each collect call starts a fresh collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(DownloadFeatureMappingCollector(collector))
    }
}
