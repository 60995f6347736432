/*
 * Flow wrapper that routes every list from the upstream flow through DynamicContentMapCollector,
 * so collecting it yields the delegate's matched moods instead of the raw lists.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.music.entities.DeezerFlowMood

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DynamicContentMappedFlow(
    private val upstream: Flow<List<DeezerFlowMood>>,
    private val delegate: MusicDiscoverPageDelegateImpl,
) : Flow<List<DeezerFlowMood>> {
    override suspend fun collect(collector: FlowCollector<List<DeezerFlowMood>>) {
        upstream.collect(DynamicContentMapCollector(collector, delegate))
    }
}
