/*
 * A cold Flow<Boolean>: each collect call collects the upstream flow anew and passes each value to
 * a MappedFlow2Collector that wraps the downstream collector.
 */
package de.elletec.plus.ui.common.music.favorites

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow2<T>(private val upstream: Flow<T>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappedFlow2Collector(collector))
    }
}
