/*
 * Filters a Boolean stream as it is collected: for input true, false, true, false, the downstream
 * collector receives false twice.
 */
package de.elletec.plus.ui.mobile.main.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class SpecialFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    // Only false values are passed on.
    override suspend fun emit(value: Boolean) {
        if (!value) {
            collector.emit(value)
        }
    }
}
