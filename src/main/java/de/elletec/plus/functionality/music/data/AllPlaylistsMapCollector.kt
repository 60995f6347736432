/*
 * Forwards each value it receives to the wrapped collector, cast to a list of playlists and
 * wrapped in LoadEvent.Success.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

class AllPlaylistsMapCollector<T>(
    private val collector: FlowCollector<LoadEvent.Success<List<Playlist>>>,
) : FlowCollector<T> {
    /**
     * Erasure means only the List type is checked here: a non-list fails at once, and wrong
     * element types fail later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = collector.emit(LoadEvent.Success(value as List<Playlist>))
}
