/*
 * Maps each Playlist emission to its isDownloaded flag and forwards it, one Boolean per playlist,
 * with repeated values included.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist
import kotlinx.coroutines.flow.FlowCollector

class DownloadedCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Playlist> {

    override suspend fun emit(value: Playlist) {
        collector.emit(value.isDownloaded)
    }
}
