/*
 * Turns a flow of single playlists into a flow of Success events by routing each emission through
 * a PlaylistMapCollector.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaylistMapFlow(
    private val source: Flow<Playlist>,
) : Flow<LoadEvent.Success<Playlist>> {
    /**
     * Each collect call subscribes to the source again, and completion or failure of the source
     * ends this flow the same way.
     */
    override suspend fun collect(collector: FlowCollector<LoadEvent.Success<Playlist>>) =
        source.collect(PlaylistMapCollector(collector))
}
