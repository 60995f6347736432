package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.TrackIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps every list emitted by [upstream] to a list of [TrackIds].
 */
class MusicAlbumDetailsViewModelSpecialInlinedMap5(
    private val upstream: Flow<List<Any?>>
) : Flow<List<TrackIds>?> {

    override suspend fun collect(collector: FlowCollector<List<TrackIds>?>) {
        // Emits one result per upstream list, in order. Each collect starts a fresh upstream
        // collection.
        upstream.collect(MusicAlbumDetailsViewModelSpecialInlinedMap5Collector<List<Any?>>(collector))
    }
}
