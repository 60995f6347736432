/*
 * Collector that unwraps the data of each RefreshLoadingState and forwards only lists that are not
 * null.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.music.entities.DeezerFlowMood
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData

import kotlinx.coroutines.flow.FlowCollector

class DynamicContentNotNullCollector(
    private val collector: FlowCollector<List<DeezerFlowMood>>,
) : FlowCollector<RefreshLoadingState> {
    override suspend fun emit(value: RefreshLoadingState) {
        // When extractData returns null the value is dropped, so downstream can receive fewer
        // values than upstream emits.
        value.extractData()?.let { collector.emit(it) }
    }
}
