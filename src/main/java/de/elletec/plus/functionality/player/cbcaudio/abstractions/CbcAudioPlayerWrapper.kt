package de.elletec.plus.functionality.player.cbcaudio.abstractions

import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlaylist
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import kotlinx.coroutines.flow.Flow

/**
 * Commands are suspending and state is exposed as flows; stop and reset are plain calls usable
 * outside a coroutine.
 */
interface CbcAudioPlayerWrapper {

    val error: Flow<Throwable?>

    val playerState: Flow<Int>

    fun isPlaying(): Flow<Boolean>

    fun bufferingState(): Flow<Int>

    fun currentTrack(): Flow<Int>

    fun positionUpdates(): Flow<Long>

    fun durationUpdates(): Flow<Long>

    fun trackChanges(): Flow<Int>

    fun playlistChanges(): Flow<Int>

    suspend fun loadPlaylist(newPlayList: CbcPlaylist,
                             startPlayback: Boolean,
                             isOffline: Boolean,
                             startAtTime: Long)

    suspend fun loadTracks(tracks: List<CbcTrack>)

    suspend fun play()

    suspend fun pause()

    suspend fun seekTo(progress: Long)

    suspend fun setPlaybackSpeed(playbackSpeed: Float)

    /**
     * Omitting offset seeks to position 0 within the track at index.
     */
    suspend fun seekToTrack(index: Int, offset: Long = 0L)

    suspend fun next()

    suspend fun previous()

    suspend fun release()

    suspend fun getCurrentPosition(): Long

    fun stop()

    fun reset()
}
