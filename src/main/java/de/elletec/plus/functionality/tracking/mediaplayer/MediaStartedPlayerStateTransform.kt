/*
 * For each player state it receives, forwards every engine value from the handler's engine use
 * case; the state itself is never read.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class MediaStartedPlayerStateTransform(private val handler: TrackMediaPlayerHandler) {
    /**
     * emitAll suspends until the engine flow completes.
     */
    suspend operator fun invoke(
        collector: FlowCollector<PlayerEngine?>,
        @Suppress("UnusedParameter") playerState: MediaPlayerState,
    ) = collector.emitAll(handler.engineUseCase.flow())
}
