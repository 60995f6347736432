/*
 * Declares the contract for Deezer playback. The player's observable state comes out as flows, and
 * commands go in as calls. Playback begins with start, which takes the playable, the starting
 * queue index, whether to play at once and the start position; later calls then steer or edit that
 * queue. Queue edits, navigation, paging-independent metadata refresh and speed changes are
 * suspend functions, while transport controls such as play, pause and seekTo return at once.
 */
package de.elletec.plus.functionality.player.deezer.abstractions

import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerError
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow

/**
 * Interface that provides high level functions that allows to play Deezer media.
 */
interface DeezerPlayerWrapper {
    val currentPlayingTrack: Flow<RawTrack?>
    val currentPlayingTrackMetaData: Flow<Track?>
    val playerState: Flow<DeezerPlayerState>
    val playerProgress: Flow<PlayerProgress>
    val exactPlayerProgress: Flow<PlayerProgress>
    val error: Flow<DeezerPlayerError>
    val currentRepeatMode: Flow<RepeatMode>
    val isShuffleEnabled: Flow<Boolean>
    /**
     * The pagination handler reads this together with currentQueueIndex and compares the queue
     * size with the index to decide when another page is needed.
     */
    val currentQueue: Flow<List<RawTrack>>
    val currentQueueIndex: Flow<Int>
    val skipControlsState: Flow<SkipControlsState>

    fun subscribeOnPlayerLimitation(): Flow<Unit>

    /**
     * Takes the start position as a Duration; null starts at the beginning.
     */
    suspend fun start(
        playable: MediaPlayerPlayable.Deezer,
        initialIndex: Int,
        startPlayback: Boolean,
        flowConfigId: String?,
        isFlow: Boolean,
        shuffleMode: Boolean,
        progress: Duration?
    )

    fun play()
    fun pause(
        abandonAudioFocus: Boolean = true
    )

    fun togglePlayPause()
    fun stop()
    fun release()
    fun setRepeatMode(repeatMode: RepeatMode)
    fun toggleRepeatMode()
    fun toggleShuffle()
    fun seekTo(progress: Duration)
    suspend fun next()
    suspend fun previous()
    /**
     * The pagination handler calls this with asNext = false and the fetched page's hasNextPage
     * flag.
     */
    suspend fun addToQueue(tracks: List<RawTrack>, asNext: Boolean, hasNextPage: Boolean?)
    suspend fun clearQueue(keepCurrentTrack: Boolean = true)
    suspend fun goTo(index: Int, offset: Duration, shouldCallPlay: Boolean = true)
    suspend fun removeFromQueue(index: Int)
    suspend fun reorderTrack(startPosition: Int, endPosition: Int)
    /** Adds the next page of the paginated playing context to the queue. */
    fun fetchNextPage()
    suspend fun invalidateCurrentTrackMetadata()
    suspend fun setPlaybackSpeed(playbackSpeed: Float)
}
