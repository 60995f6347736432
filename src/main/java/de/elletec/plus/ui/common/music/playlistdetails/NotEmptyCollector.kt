/*
 * Forwards true for each non-empty list and false for each empty one, one Boolean per emission.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.flow.FlowCollector

class NotEmptyCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        collector.emit(value.isNotEmpty())
    }
}
