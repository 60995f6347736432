/*
 * Relays every value of a Boolean source flow, unchanged and in order, to the caller's collector.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPassThroughFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts its own collection of the source.
        source.collect(BooleanPassThroughCollector(collector))
    }
}
