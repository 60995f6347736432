/*
 * Forwards the Boolean shuffleMode flow of the player matching the given engine into the receiving
 * collector.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

private suspend fun FlowCollector<Boolean>.emitSpecialFlatMapLatest7(
    engine: MediaPlayerEngine,
    player: MediaPlayerImpl
) {
    emitAll(
        when (engine) {
            MediaPlayerEngine.DEEZER -> player.deezerPlayer.shuffleMode
            MediaPlayerEngine.CBC_VIDEO -> player.videoPlayer.shuffleMode
            MediaPlayerEngine.CBC_AUDIO -> player.audioPlayer.shuffleMode
            else -> emptyFlow()
        }
    )
}
