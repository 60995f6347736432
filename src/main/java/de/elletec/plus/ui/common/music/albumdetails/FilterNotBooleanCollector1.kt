/*
 * Passes only false values on to the wrapped collector, and every true value is silently dropped.
 */
package de.elletec.plus.ui.common.music.albumdetails

import kotlinx.coroutines.flow.FlowCollector

class FilterNotBooleanCollector1(val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            collector.emit(value)
        }
    }
}
