/*
 * Maps an upstream flow of nullable LoadEvent values to nullable Playlists, one output for each
 * input, through a PlaylistFlowCollector.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.Playlist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaylistFlow<T>(private val upstream: Flow<T>) : Flow<Playlist?> {
    override suspend fun collect(collector: FlowCollector<Playlist?>) {
        upstream.collect(PlaylistFlowCollector(collector))
    }
}
