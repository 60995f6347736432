package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps every [Album] emitted by [upstream] to its artist roles.
 */
class MusicAlbumDetailsViewModelSpecialInlinedMap4(
    private val upstream: Flow<Album>
) : Flow<List<String>?> {
    override suspend fun collect(collector: FlowCollector<List<String>?>) {
        // Emits one roles list per upstream album, in upstream order, on the collecting coroutine.
        upstream.collect(MusicAlbumDetailsViewModelSpecialInlinedMap4Collector<Album>(collector))
    }
}
