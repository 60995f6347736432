/*
 * Re-emits only the false values of the wrapped Boolean flow in their original order, dropping
 * each true.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaylistFilterNotFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { value ->
            if (!value) collector.emit(value)
        }
    }
}
