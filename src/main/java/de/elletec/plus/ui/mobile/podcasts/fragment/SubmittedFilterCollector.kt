package de.elletec.plus.ui.mobile.podcasts.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a value to the wrapped collector only when it is true; false is dropped.
 */
class SubmittedFilterCollector(val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
