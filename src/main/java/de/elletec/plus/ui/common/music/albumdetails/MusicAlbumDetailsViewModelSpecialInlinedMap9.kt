package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps every [FavoriteChange] emitted by [upstream] to its favorite flag.
 */
class MusicAlbumDetailsViewModelSpecialInlinedMap9(
    private val upstream: Flow<FavoriteChange>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Emits one flag per FavoriteChange, in order. Cancelling this collection also stops
        // collecting the upstream.
        upstream.collect(MusicAlbumDetailsViewModelSpecialInlinedMap9Collector<FavoriteChange>(collector))
    }
}
