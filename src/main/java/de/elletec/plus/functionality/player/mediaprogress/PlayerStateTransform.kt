/*
 * Maps a player state to a tick flow and forwards all of its ticks to the collector, with the
 * interval fixed at construction.
 */
package de.elletec.plus.functionality.player.mediaprogress

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class PlayerStateTransform(
    private val service: MediaPlayerProgressServiceImpl,
    private val intervalMillis: Long,
) {

    // Ticks periodically while playing, once on end, and not at all otherwise.
    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
        state: MediaPlayerState,
    ) = collector.emitAll(
        when (state) {
            // The call returns only once the flow from emitEvery completes.
            MediaPlayerState.PLAYING -> service.emitEvery(flowOf(Unit), intervalMillis)
            // A single Unit, so the call returns right after one tick.
            MediaPlayerState.ENDED -> flowOf(Unit)
            else -> emptyFlow<Unit>()
        }
    )
}
