/*
 * Looks up the offline state of one possibly null track and forwards each list from the use case's
 * flow into the given collector, while invoke only delegates to the private typed helper.
 */
package de.elletec.plus.ui.mobile.music.player

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackIdWithOfflineState
import de.elletec.plus.functionality.music.entities.TrackIds
import de.elletec.plus.functionality.music.offline.GetTracksIdsWithOfflineStateUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Function which maps the track to an offline state from get offline state use case.
 */
internal class OfflineTrackStatesTransform(
    private val useCase: GetTracksIdsWithOfflineStateUseCase
) {
       suspend operator fun invoke(
        collector: FlowCollector<List<TrackIdWithOfflineState>>,
        track: Track?,
    ) = invokeTyped(collector, track)

    private suspend fun invokeTyped(collector: FlowCollector<List<TrackIdWithOfflineState>>, track: Track?) {
        // A null track or missing id becomes an empty string, so the lookup still runs with
        // exactly one TrackIds entry.
        val trackId = track?.id.orEmpty()
        val mediaId = track?.media?.id.orEmpty()
        collector.emitAll(useCase.getOfflineStates(listOf(TrackIds(trackId, mediaId))))
    }
}
