/*
 * Emits exactly one null into the given nullable-album collector.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Album
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitNullAlbum(collector: FlowCollector<Album?>) {
    collector.emit(null)
}
