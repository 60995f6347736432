/*
 * Wraps a flow of album lists so that each emitted list reaches the collector as a Success event.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlbumListLoadEventFlow(private val source: Flow<List<Album>>) :
    Flow<LoadEvent.Success<List<Album>>> {
    override suspend fun collect(collector: FlowCollector<LoadEvent.Success<List<Album>>>) {
        // Collection is cold, so the source starts only when this flow is collected.
        source.collect(AlbumListLoadEventCollector(collector))
    }
}
