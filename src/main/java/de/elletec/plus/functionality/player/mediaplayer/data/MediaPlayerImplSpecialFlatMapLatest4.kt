/*
 * Forwards a nullable TrackId flow chosen by engine into the receiving collector. NONE emits a
 * single null, DEEZER maps its queue, and the two CBC players each map their toggleShuffleMode
 * flow through their own mapping.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun FlowCollector<TrackId?>.emitSpecialFlatMapLatest4(
    engine: MediaPlayerEngine,
    player: MediaPlayerImpl
) {
    // The when has no else branch, so adding an engine constant forces a new case here before the
    // code compiles.
    emitAll(
        when (engine) {
            MediaPlayerEngine.NONE -> flowOf(null)
            MediaPlayerEngine.DEEZER -> {
                player.deezerPlayer.queue.CurrentPlayableTrackIdMap1Obj()
            }

            MediaPlayerEngine.CBC_VIDEO -> {
                player.videoPlayer.toggleShuffleMode.CurrentPlayableTrackIdMap2Obj()
            }

            MediaPlayerEngine.CBC_AUDIO -> {
                player.audioPlayer.toggleShuffleMode.CurrentPlayableTrackIdMap3Obj()
            }
        }
    )
}
