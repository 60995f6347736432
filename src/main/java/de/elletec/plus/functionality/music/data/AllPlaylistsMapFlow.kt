/*
 * Turns a flow of playlist lists into a flow of Success events by collecting the source through an
 * AllPlaylistsMapCollector around the caller's collector.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllPlaylistsMapFlow(
    private val source: Flow<List<Playlist>>,
) : Flow<LoadEvent.Success<List<Playlist>>> {
    /**
     * Each call collects the source anew and caches nothing, and any error from the source passes
     * through to the caller.
     */
    override suspend fun collect(collector: FlowCollector<LoadEvent.Success<List<Playlist>>>) =
        source.collect(AllPlaylistsMapCollector(collector))
}
