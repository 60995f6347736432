/*
 * Forwards values from a Boolean flow only while the view model's silentRefresh flag is false.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class PlaylistDetailsFilterNot3(
        private val flow: Flow<Boolean>,
        private val model: MusicPlaylistDetailsViewModel
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            // The flag is read again for each value, and values that arrive during a silent
            // refresh are dropped, not buffered.
            if (!model.silentRefresh) collector.emit(it)
        }
    }

}
