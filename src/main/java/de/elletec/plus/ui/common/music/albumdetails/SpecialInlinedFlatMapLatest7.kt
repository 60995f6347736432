/*
 * Forwards the offline state of the requested track ids, as the use case produces it, to a
 * collector.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.TrackIdWithOfflineState
import de.elletec.plus.functionality.music.entities.TrackIds
import de.elletec.plus.functionality.music.offline.GetTracksIdsWithOfflineStateUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class SpecialInlinedFlatMapLatest7(
    private val useCase: GetTracksIdsWithOfflineStateUseCase,
) {
    @JvmName("invoke")
    suspend operator fun invoke(
        collector: FlowCollector<List<TrackIdWithOfflineState>>,
        trackIds: List<TrackIds>,
    ) {
        // A new flow is requested on every invocation with exactly the list given, including an
        // empty one. The call suspends until that flow finishes.
        useCase.getOfflineStates(trackIds)
            .also { collector.emitAll(it) }
    }
}
