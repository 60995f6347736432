package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps every [Album] emitted by [upstream] to its HD preview flag.
 */
class MusicAlbumDetailsViewModelSpecialInlinedMap8(
    private val upstream: Flow<Album>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Emits one flag per upstream album, in order. Each collect restarts the upstream.
        upstream.collect(MusicAlbumDetailsViewModelSpecialInlinedMap8Collector<Album>(collector))
    }
}
