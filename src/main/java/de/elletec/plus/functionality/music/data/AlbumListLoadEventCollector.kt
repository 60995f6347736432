/*
 * Lets a collector of Success events receive plain album lists by wrapping each incoming list in
 * LoadEvent.Success before forwarding it.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

class AlbumListLoadEventCollector(private val collector: FlowCollector<LoadEvent.Success<List<Album>>>) :
    FlowCollector<List<Album>> {
    override suspend fun emit(value: List<Album>) {
        collector.emit(LoadEvent.Success(value))
    }
}
