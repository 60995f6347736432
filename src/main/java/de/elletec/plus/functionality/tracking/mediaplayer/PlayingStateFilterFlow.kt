package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters [source] to only those values that are [MediaPlayerState.PLAYING] while the handler is ready.
 *
 */
internal class PlayingStateFilterFlow(
    private val source: Flow<MediaPlayerState>,
    private val handler: TrackMediaPlayerHandler
) : Flow<MediaPlayerState> {
    override suspend fun collect(collector: FlowCollector<MediaPlayerState>) {
        // Each value is checked as it arrives. A change to the handler's ready flag affects the
        // very next value.
        source.collect(PlayingStateFilterCollector(collector, handler))
    }
}
