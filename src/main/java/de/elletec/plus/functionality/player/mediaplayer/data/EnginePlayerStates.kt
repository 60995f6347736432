package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the collected player states from the selected [de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine.DEEZER],
 * [de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine.CBC_VIDEO] or
 * [de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine.CBC_AUDIO],
 * or [MediaPlayerState.IDLE] when no engine is selected.
 *
 * @param impl The MediaPlayerImpl instance to use
 * @param engine The MediaPlayerEngine to observe state changes from
 */
internal suspend fun FlowCollector<MediaPlayerState>.emitEnginePlayerStates(impl: MediaPlayerImpl, engine: MediaPlayerEngine) =
    emitAll(
        when (engine) {
            // With no engine, a single IDLE is emitted and the flow completes, so collectors get
            // an idle state rather than nothing.
            MediaPlayerEngine.NONE -> flowOf(MediaPlayerState.IDLE)

            // emitAll suspends until the chosen engine flow completes, so this call returns only
            // when that source ends.
            MediaPlayerEngine.DEEZER -> DeezerPlayerStateFlow(impl.deezerPlayer.playerState)

            MediaPlayerEngine.CBC_VIDEO -> VideoPlayerStateFlow(impl.videoPlayer.playerState)

            MediaPlayerEngine.CBC_AUDIO -> AudioPlayerStateFlow(impl.audioPlayer.playerState)
        }
    )
