package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives [Album]s and emits the HD preview flag of each one to [collector].
 */
class MusicAlbumDetailsViewModelSpecialInlinedMap6Collector<T>(
    private val collector: FlowCollector<Boolean?>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // The flag is forwarded unchanged. A null value fails the cast before anything is emitted.
        val hdPreview = (value as Album).hdPreview

        collector.emit(hdPreview)
    }
}
