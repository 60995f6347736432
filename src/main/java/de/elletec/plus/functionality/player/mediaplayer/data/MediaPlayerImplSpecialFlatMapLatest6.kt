/*
 * Forwards the chosen player's playbackSpeed flow, typed as PlayerProgress, into the receiving
 * collector.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

private suspend fun FlowCollector<PlayerProgress>.emitSpecialFlatMapLatest6(
    engine: MediaPlayerEngine,
    player: MediaPlayerImpl
) {
    emitAll(
        when (engine) {
            MediaPlayerEngine.DEEZER -> player.deezerPlayer.playbackSpeed
            MediaPlayerEngine.CBC_VIDEO -> player.videoPlayer.playbackSpeed
            MediaPlayerEngine.CBC_AUDIO -> player.audioPlayer.playbackSpeed
            else -> emptyFlow()
        }
    )
}
