/*
 * Maps an upstream flow of TeaserRowMusic values to whether each one has widgets, collecting the
 * upstream again on every collect call.
 */
package de.elletec.plus.ui.common.music.favorites

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotEmptyWidgetsFlow<T>(private val upstream: Flow<T>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NotEmptyWidgetsFlowCollector(collector))
    }
}
