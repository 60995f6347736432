/*
 * Forwards the PlayerProgress values of the player matching the given engine, taken from that
 * player's playlist flow, into the receiving collector.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

private suspend fun FlowCollector<PlayerProgress>.emitSpecialFlatMapLatest5(
    engine: MediaPlayerEngine,
    player: MediaPlayerImpl
) {
    emitAll(
        when (engine) {
            // NONE completes immediately without emitting, so a collector receives no
            // PlayerProgress at all for it.
            MediaPlayerEngine.NONE -> emptyFlow()
            MediaPlayerEngine.DEEZER -> player.deezerPlayer.playlist
            MediaPlayerEngine.CBC_VIDEO -> player.videoPlayer.playlist
            MediaPlayerEngine.CBC_AUDIO -> player.audioPlayer.playlist
        }
    )
}
