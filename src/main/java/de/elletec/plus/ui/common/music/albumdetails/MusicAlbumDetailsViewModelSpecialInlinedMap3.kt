package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps every [Album] emitted by [upstream] to the id of its first artist.
 */
class MusicAlbumDetailsViewModelSpecialInlinedMap3(
    private val upstream: Flow<Album>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // A new collector wraps each call, so every collect maps the upstream again. Nothing is
        // cached between collectors.
        upstream.collect(MusicAlbumDetailsViewModelSpecialInlinedMap3Collector<Album>(collector))
    }
}
