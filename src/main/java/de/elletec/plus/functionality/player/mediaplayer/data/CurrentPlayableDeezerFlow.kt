/*
 * Streams Deezer metadata by following the Deezer player's current index and, for each index,
 * re-emitting deezerMetaFlow for that index.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal suspend fun FlowCollector<MediaPlayerMetaData.Deezer?>._currentDeezer(mediaPlayer: MediaPlayerImpl, track: RawTrack?) {
    // transformLatest cancels the previous index's metadata flow once a new index arrives, so
    // after index 2 and then index 3, the index-2 flow stops emitting.
    emitAll(
        mediaPlayer.getDeezerPlayer()
            .currentIndexFlow()
            .transformLatest { emitAll(deezerMetaFlow(mediaPlayer, track, it)) }
    )
}
