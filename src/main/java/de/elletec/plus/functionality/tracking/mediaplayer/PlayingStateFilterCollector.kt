package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only those values that are [MediaPlayerState.PLAYING] while the handler is ready.
 *
 */
internal class PlayingStateFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val handler: TrackMediaPlayerHandler
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Readiness is read on every emission, not once at construction. T must be
        // MediaPlayerState or the cast throws.
        if (value as MediaPlayerState == MediaPlayerState.PLAYING && handler.isReady) {
            collector.emit(value)
        }
    }
}
