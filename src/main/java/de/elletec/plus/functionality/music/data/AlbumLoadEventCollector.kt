/*
 * Single-album counterpart of the list collector: each album it receives is wrapped in
 * LoadEvent.Success and forwarded to the downstream collector.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

class AlbumLoadEventCollector(private val collector: FlowCollector<LoadEvent.Success<Album>>) :
    FlowCollector<Album> {
    override suspend fun emit(value: Album) {
        collector.emit(LoadEvent.Success(value))
    }
}
