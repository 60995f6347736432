package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives [Album]s and emits the id of each album's first artist to [collector].
 */
class MusicAlbumDetailsViewModelSpecialInlinedMap3Collector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // An album with no artists gives a null id instead of throwing. A null value fails the
        // cast and throws.
        val artist = (value as Album).artists.firstOrNull()
        val id = artist?.id

        collector.emit(id)
    }
}
