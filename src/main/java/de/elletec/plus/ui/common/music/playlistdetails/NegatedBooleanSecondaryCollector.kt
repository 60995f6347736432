/*
 * Filters like NegatedBooleanCollector: each false value goes to the wrapped collector as it is,
 * and true values are discarded.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.flow.FlowCollector

internal class NegatedBooleanSecondaryCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) collector.emit(value)
    }
}
