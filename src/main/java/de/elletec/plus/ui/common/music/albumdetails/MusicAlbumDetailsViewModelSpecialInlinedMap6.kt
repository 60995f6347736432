package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps every [Album] emitted by [upstream] to its HD preview flag.
 */
class MusicAlbumDetailsViewModelSpecialInlinedMap6(
    private val upstream: Flow<Album>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Emits exactly one flag per upstream album, so repeated values reach downstream
        // unchanged.
        upstream.collect(MusicAlbumDetailsViewModelSpecialInlinedMap6Collector<Album>(collector))
    }
}
