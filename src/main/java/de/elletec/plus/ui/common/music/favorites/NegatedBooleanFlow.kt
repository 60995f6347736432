/*
 * Turns an upstream flow of Booleans into their negations, collecting the upstream again through a
 * NegatedBooleanFlowCollector on every collect call.
 */
package de.elletec.plus.ui.common.music.favorites

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NegatedBooleanFlow<T>(private val upstream: Flow<T>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NegatedBooleanFlowCollector(collector))
    }
}
