/*
 * Passes on only the false values of a Boolean flow and drops every true value, so every emission
 * downstream is false.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class PlaylistDetailsFilterNot4(
        private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            if (!it) collector.emit(it)
        }
    }

}
