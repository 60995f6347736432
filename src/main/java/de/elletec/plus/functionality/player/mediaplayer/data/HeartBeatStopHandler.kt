/*
 * A suspending callback that reacts to media player state changes by stopping the heartbeat on the
 * player implementation.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

/**
 * Observes track ended and stops heartbeat
 */
internal class HeartBeatStopHandler(
    private val impl: MediaPlayerImpl,
) : suspend (MediaPlayerState) -> Unit {
    override suspend fun invoke(state: MediaPlayerState) {
        // Only ENDED acts; every other state is ignored. Repeated ENDED values call
        // stopHeartbeatOnPlay each time.
        if (state == MediaPlayerState.ENDED) {
            impl.stopHeartbeatOnPlay()
        }
    }
}
