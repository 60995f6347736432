/*
 * Forwards the nullable metadata flow of the player matching the given engine into the receiving
 * collector. NONE gives one null, DEEZER derives the metadata from its queue, and both CBC players
 * map their toggleShuffleMode flow.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

private suspend fun FlowCollector<MediaPlayerMetaData?>.emitSpecialFlatMapLatest3(
    engine: MediaPlayerEngine,
    player: MediaPlayerImpl
) {
    emitAll(
        when (engine) {
            MediaPlayerEngine.NONE -> flowOf(null)
            MediaPlayerEngine.DEEZER -> {
                // flatMapLatest drops the inner flow built for the previous queue value whenever
                // the queue emits again.
                player.deezerPlayer.queue.flatMapLatest(CurrentPlayableFlatMapLatest1DeezerObj(player))
            }

            MediaPlayerEngine.CBC_VIDEO -> {
                player.videoPlayer.toggleShuffleMode.CurrentPlayableMap1Obj()
            }

            MediaPlayerEngine.CBC_AUDIO -> {
                player.audioPlayer.toggleShuffleMode.CurrentPlayableMap2Obj()
            }
        }
    )
}
