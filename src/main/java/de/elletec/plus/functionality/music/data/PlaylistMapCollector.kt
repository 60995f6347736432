/*
 * Forwards each value it receives to the wrapped collector, cast to Playlist and wrapped in
 * LoadEvent.Success.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

class PlaylistMapCollector<T>(
    private val collector: FlowCollector<LoadEvent.Success<Playlist>>,
) : FlowCollector<T> {
    /**
     * A value that is not a Playlist makes this cast throw ClassCastException inside the caller's
     * collect.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = collector.emit(LoadEvent.Success(value as Playlist))
}
