/*
 * Feeds the offline states that the use case reports for a list of track ids into a collector.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.TrackIdWithOfflineState
import de.elletec.plus.functionality.music.entities.TrackIds
import de.elletec.plus.functionality.music.offline.GetTracksIdsWithOfflineStateUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MusicPlaylistDetailsFlatMapLatest6(
    private val useCase: GetTracksIdsWithOfflineStateUseCase
) {
    /**
     * emitAll suspends until the use case's flow completes, so cancelling the caller stops the
     * forwarding; each emitted list comes straight from getOfflineStates.
     */
    suspend operator fun invoke(collector: FlowCollector<List<TrackIdWithOfflineState>>, ids: List<TrackIds>) = collector.emitAll(useCase.getOfflineStates(ids))
}
