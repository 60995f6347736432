package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Emits the collected errors from the selected [de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine.DEEZER],
 * [de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine.CBC_VIDEO] or
 * [de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine.CBC_AUDIO].
 *
 * @param impl The MediaPlayerImpl instance to use
 * @param engine The MediaPlayerEngine to collect errors from
 */
internal suspend fun FlowCollector<MediaPlayerError>.emitEngineErrors(impl: MediaPlayerImpl, engine: MediaPlayerEngine) =
    emitAll(
        when (engine) {
            // With no engine, no errors are emitted and the flow completes immediately.
            MediaPlayerEngine.NONE -> emptyFlow()
            // Only the selected engine's errors are collected; errors from the other players are
            // not forwarded here.
            MediaPlayerEngine.DEEZER -> DeezerErrorFlow(impl.deezerPlayer.error)
            MediaPlayerEngine.CBC_VIDEO -> VideoErrorFlow(impl.videoPlayer.error)
            // Unlike the other error wrappers, the audio one also receives impl.
            MediaPlayerEngine.CBC_AUDIO -> AudioErrorFlow(impl.audioPlayer.error, impl)
        }
    )
