/*
 * Emits one value for each item it receives: the data of a LoadEvent.Success as a Playlist, and
 * otherwise null, which covers null events and every other LoadEvent subtype; data that is not a
 * Playlist fails the cast.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

class PlaylistFlowCollector<T>(
    private val collector: FlowCollector<@JvmSuppressWildcards Playlist?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val loadEvent = value as LoadEvent<*>?
        // Only a successful load carries a playlist
        collector.emit(if (loadEvent is LoadEvent.Success<*>) loadEvent.data as Playlist? else null)
    }
}
