/*
 * Wraps a CBC video player-state flow so that each value is mapped to MediaPlayerState as it
 * arrives, with no state or buffering of its own.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerState
import de.elletec.plus.functionality.player.mediaplayer.data.mapper.toMediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the CBC video player's `Flow<CbcPlayerState>` to the engine
 * [MediaPlayerState].
 */
internal class VideoPlayerStateFlow(
    private val source: Flow<CbcPlayerState>
) : Flow<MediaPlayerState> {

    /**
     * Every collector runs a separate collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<MediaPlayerState>) {
        // Values pass through one by one, in source order.
        source.collect { playerState -> collector.emit(playerState.toMediaPlayerState()) }
    }
}
