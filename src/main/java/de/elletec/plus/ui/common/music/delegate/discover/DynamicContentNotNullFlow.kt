/*
 * Flow that turns a stream of RefreshLoadingState into a stream of mood lists by collecting
 * upstream through DynamicContentNotNullCollector, which skips states without data.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.music.entities.DeezerFlowMood
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DynamicContentNotNullFlow(
    private val upstream: Flow<RefreshLoadingState>,
) : Flow<List<DeezerFlowMood>> {
    override suspend fun collect(collector: FlowCollector<List<DeezerFlowMood>>) {
        upstream.collect(DynamicContentNotNullCollector(collector))
    }
}
