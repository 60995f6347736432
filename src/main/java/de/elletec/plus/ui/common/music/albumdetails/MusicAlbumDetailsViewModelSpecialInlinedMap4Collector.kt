package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives [Album]s and emits the artist roles of each one to [collector].
 */
class MusicAlbumDetailsViewModelSpecialInlinedMap4Collector<T>(
    private val collector: FlowCollector<List<String>?>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // The roles list is forwarded as is. A null value fails the cast and throws.
        val artistRoles = (value as Album).artistRoles

        collector.emit(artistRoles)
    }
}
