/*
 * Forwards only true values to the wrapped Boolean collector; each false emission is dropped with
 * no downstream signal.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
