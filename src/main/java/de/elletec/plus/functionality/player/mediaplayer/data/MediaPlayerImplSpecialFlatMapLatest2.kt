/*
 * Forwards the repeat-mode Int stream of the player matching the given engine into the receiving
 * collector.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun FlowCollector<Int>.emitSpecialFlatMapLatest2(
    engine: MediaPlayerEngine,
    player: MediaPlayerImpl
) {
    emitAll(
        when (engine) {
            // NONE emits exactly one -1 and then completes, so collectors still receive a value
            // for this engine.
            MediaPlayerEngine.NONE -> flowOf(-1)
            MediaPlayerEngine.DEEZER -> player.deezerPlayer.repeatMode
            MediaPlayerEngine.CBC_VIDEO -> player.videoPlayer.repeatMode
            MediaPlayerEngine.CBC_AUDIO -> player.audioPlayer.repeatMode
        }
    )
}
