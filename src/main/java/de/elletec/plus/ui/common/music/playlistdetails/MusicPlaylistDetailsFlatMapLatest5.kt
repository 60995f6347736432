/*
 * Forwards every value of one of the view model's track-list flows into the given collector,
 * picking the flow from the Boolean argument.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Track
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MusicPlaylistDetailsFlatMapLatest5(
    private val model: MusicPlaylistDetailsViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<Track>>,
        offline: Boolean
    ) {
        // emitAll suspends until the chosen flow completes: true selects getTracksFlow(), false
        // selects offlineTracksFlow.
        return collector.emitAll(
            if (offline) {
                model.getTracksFlow()
            } else {
                model.offlineTracksFlow
            }
        )
    }
}
