/*
 * Forwards each received value inverted, so true becomes false; a null or non-Boolean value fails
 * the cast.
 */
package de.elletec.plus.ui.common.music.favorites

import kotlinx.coroutines.flow.FlowCollector

class NegatedBooleanFlowCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(!(value as Boolean))
    }
}
