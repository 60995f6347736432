package de.elletec.plus.functionality.player.deezer.abstractions

import com.garlemex.sdk.player.model.DeezerPlaybackState
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import com.garlemex.sdk.player.model.TrackListDeezerPlayable

import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackPlaybackProgress

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow

/**
 * Interface that provides high level functions that allows to play Deezer media.
 */
interface DeezerPlayerWrapper {
    /**
     * Emits null when no track is current, so collectors must handle the empty state.
     */
    val currentTrack: Flow<TrackDeezerPlayable?>
    val duration: Flow<Duration>
    val playerState: Flow<DeezerPlayerState>
    val playbackProgress: Flow<TrackPlaybackProgress>
    /**
     * Carries no details; each emission only signals that a playback error happened.
     */
    val error: Flow<Unit>
    val repeatMode: Flow<RepeatMode>
    val isShuffleModeEnabled: Flow<Boolean>
    val queue: Flow<List<RawTrack>>
    val currentIndex: Flow<Int>
    val trackList: Flow<TrackListDeezerPlayable?>
    val playbackState: Flow<DeezerPlaybackState?>
    val volume: Flow<Float>

    /**
     * Takes the start position as a Duration, while seekTo takes a raw Long.
     */
    suspend fun load(
        playable: MediaPlayerPlayable.Deezer,
        initialIndex: Int,
        startPlayback: Boolean,
        flowConfigId: String?,
        isFlow: Boolean,
        shuffleMode: Boolean,
        progress: Duration
    )

    fun play()
    /**
     * Abandons audio focus by default; pass false to pause while keeping focus.
     */
    fun pause(
        abandonAudioFocus: Boolean = true
    )

    fun stop()
    fun release()
    fun setRepeatMode(repeatMode: RepeatMode)
    /**
     * Unlike load and goTo, this takes a plain Long, so its unit is fixed by the implementation.
     */
    fun seekTo(progress: Long)
    suspend fun next()
    suspend fun previous()
    suspend fun addTracks(tracks: List<TrackDeezerPlayable>, asNext: Boolean, hasNextPage: Boolean?)
    /**
     * Keeps the current track by default; pass false to empty the whole queue.
     */
    suspend fun clearQueue(keepCurrentTrack: Boolean = true)
    suspend fun playTrackAt(index: Int)
    suspend fun goTo(index: Int, offset: Duration, shouldCallPlay: Boolean = true)
    suspend fun removeRange(startPosition: Int, endPosition: Int)
    suspend fun skipToStart()
    fun mute()
    fun unmute()
    fun toggleShuffleMode()
    suspend fun setPlaybackSpeed(playbackSpeed: Float)
}
