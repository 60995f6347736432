/*
 * Negates every Boolean before handing it to the wrapped collector, so true arrives as false.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import kotlinx.coroutines.flow.FlowCollector

class InvertedCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(!value)
    }
}
