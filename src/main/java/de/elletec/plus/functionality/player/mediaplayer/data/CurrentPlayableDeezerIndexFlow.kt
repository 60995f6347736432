/*
 * Builds the Deezer metadata flow for one fixed index from the player's current-track flow,
 * pairing each track with the given RawTrack.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest

/**
 * distinctUntilChanged skips consecutive equal tracks, and mapLatest cancels an unfinished mapping
 * when a newer track arrives.
 */
internal fun deezerMetaFlow(
    mediaPlayer: MediaPlayerImpl,
    track: RawTrack?,
    index: Int
): Flow<MediaPlayerMetaData.Deezer?> =
    mediaPlayer.getDeezerPlayer()
        .currentTrackFlow()
        .distinctUntilChanged()
        .mapLatest { rawTrack -> deezerMetaData(track, index, rawTrack) }
