/*
 * Wraps a downstream Boolean collector and passes on only false values, unchanged; true values are
 * dropped without any emission.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.flow.FlowCollector

internal class NegatedBooleanCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) collector.emit(value)
    }
}
