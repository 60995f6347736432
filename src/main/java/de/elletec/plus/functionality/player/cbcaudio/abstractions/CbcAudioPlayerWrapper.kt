/*
 * Defines the audio player contract. Callers watch errors, state, ad playback, progress,
 * limitations and the current track as Flows. They drive playback through suspend commands that
 * load a playlist, queue tracks, seek, change speed and move between tracks.
 */
package de.elletec.plus.functionality.player.cbcaudio.abstractions

import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerError
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerState
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlaylist
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerLimitation
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

interface CbcAudioPlayerWrapper {

    fun getError(): Flow<CbcPlayerError>

    fun getPlayerState(): Flow<CbcPlayerState>

    fun isPlayingAds(): Flow<Boolean>

    fun playingAdsState(): Flow<Boolean>

    fun progress(): Flow<PlayerProgress>

    fun progressEvents(): Flow<PlayerProgress>

    fun limitations(): Flow<PlayerLimitation>

    fun currentTrackIndex(): Flow<Int>

    fun currentTrack(): Flow<CbcTrack>

    /**
     * Loads newPlayList. startPlayback decides whether playback begins at once, isOffline marks
     * the source as offline, and startAtTime gives the position to begin from.
     */
    suspend fun start(newPlayList: CbcPlaylist,
                      startPlayback: Boolean,
                      isOffline: Boolean,
                      startAtTime: Duration)

    suspend fun addToQueue(tracks: List<CbcTrack>)

    suspend fun play()

    suspend fun pause()

    suspend fun togglePlayPause()

    suspend fun seekTo(position: Duration)

    suspend fun setPlaybackSpeed(speed: Float)

    /**
     * Seeks to offset within the track at index.
     */
    suspend fun goTo(index: Int, offset: Duration)

    suspend fun next()

    suspend fun previous()

    suspend fun release()

    /**
     * Unlike the other commands, stop and reset are not suspend functions, so they can be called
     * outside a coroutine.
     */
    fun stop()

    fun reset()
}
