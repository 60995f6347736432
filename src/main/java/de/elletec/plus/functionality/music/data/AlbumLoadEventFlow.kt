/*
 * Wraps a flow of single albums so that each one reaches the collector as a Success event.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlbumLoadEventFlow(private val source: Flow<Album>) : Flow<LoadEvent.Success<Album>> {
    override suspend fun collect(collector: FlowCollector<LoadEvent.Success<Album>>) {
        // Each collect starts a fresh collection of the source.
        source.collect(AlbumLoadEventCollector(collector))
    }
}
