/*
 * Reduces each emitted list to whether it has any elements, so an empty list becomes false.
 */
package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.flow.FlowCollector

internal class NotEmptyCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        collector.emit(value.isNotEmpty())
    }

}
