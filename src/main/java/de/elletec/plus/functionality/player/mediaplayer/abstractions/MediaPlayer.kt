package de.elletec.plus.functionality.player.mediaplayer.abstractions

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow

interface MediaPlayer {
    /**
     * Only the playable, headless and startPlayback have no default. Everything else starts at the
     * first item, with shuffle off, online, and no start time, because startAtTime defaults to
     * null.
     */
    data class PlaybackConfig(
        val mediaPlayerPlayable: MediaPlayerPlayable,
        val headless: Boolean,
        val startPlayback: Boolean,
        val isFlow: Boolean = false,
        val flowConfigId: String? = null,
        val initialIndex: Int = 0,
        val shuffleMode: Boolean = false,
        val startAtTime: Duration? = null,
        val isOffline: Boolean = false
    )

    fun play()

    fun pause()

    fun seekTo(progress: Long)

    /**
     * Both flags default to false, so a plain stop() sets neither.
     */
    fun stop(stopOnlyLocal: Boolean = false, videoActivityLifecycleStop: Boolean = false)

    fun bindAudioService()

    fun unbindAudioService()

    fun setPlaybackConfig(config: PlaybackConfig)

    fun getPlayerState(): Flow<MediaPlayerState>

    fun getProgress(): Flow<Long>

    fun getDuration(): Flow<Long>

    fun getLoadingState(): Flow<*>

    fun getPlaylist(): Flow<List<MediaPlayerPlayable>>

    fun getQueue(): Flow<List<MediaPlayerPlayable>>

    fun getAvailableIndexes(): Flow<List<Int>>

    fun getShuffleMode(): Flow<Boolean>

    fun getCurrentIndex(): Flow<Int>

    suspend fun addPlayable(playable: MediaPlayerPlayable, asNext: Boolean)

    fun next()

    fun toggleShuffleMode()

    fun getBufferedProgress(): Flow<Long>

    fun setPlaybackRange(startPosition: Int, endPosition: Int)

    fun clearPlaylist()

    fun enqueue(playable: MediaPlayerPlayable, asNext: Boolean)

    fun previous()

    /**
     * The offset defaults to zero, so goTo(index) passes no offset.
     */
    fun goTo(index: Int, offset: Duration = Duration.ZERO)

    fun playAt(index: Int)

    fun getRepeatMode(): Flow<*>

    fun getCurrentPlayable(): Flow<PlayerEngine>
    fun getMetaData(): Flow<MediaPlayerMetaData?>

    fun getPlayerEvents(): Flow<*>

    fun getPlaybackSpeed(): Flow<Float>
    /**
     * Suspending, unlike the getter above it, so callers must be inside a coroutine.
     */
    suspend fun setPlaybackSpeed(playbackSpeed: Float)

    fun reset()
    fun stopPlayback()
    fun getError(): Flow<*>

    fun getVideoState(): Flow<*>

    fun prepare()

    fun release()

    companion object
}
