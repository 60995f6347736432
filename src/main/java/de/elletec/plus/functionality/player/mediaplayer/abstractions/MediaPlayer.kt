package de.elletec.plus.functionality.player.mediaplayer.abstractions

import de.elletec.plus.functionality.player.mediaprogress.entities.OnContentCompletedEvent
import de.elletec.plus.functionality.player.cast.entities.CastPlayableInfo
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerLimitation
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackId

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

    fun getDuration(): Flow<Long?>

    fun getPlayerProgress(): Flow<PlayerProgress>

    fun getExactPlayerProgress(): Flow<PlayerProgress>

    /**
     * The config of the latest started playback, or null before the first start.
     */
    fun getPlaybackConfig(): Flow<PlaybackConfig?>

    fun getLoadingState(): Flow<*>

    fun getSkipControlsState(): Flow<SkipControlsState>

    // Refetches the current track's metadata (e.g. after its favourite state changed); engines without any do nothing.
    fun invalidateCurrentMediaMetadata() = Unit

    fun getPlaylist(): Flow<List<MediaPlayerPlayable>>

    fun getQueue(): Flow<List<MediaPlayerPlayable>>

    fun getAvailableIndexes(): Flow<List<Int>>

    fun getShuffleMode(): Flow<Boolean>

    fun getCurrentIndex(): Flow<Int>

    suspend fun addPlayable(playable: MediaPlayerPlayable, asNext: Boolean)

    fun next()

    fun toggleShuffleMode()

    fun toggleRepeatMode()

    fun getBufferedProgress(): Flow<Long>

    fun setPlaybackRange(startPosition: Int, endPosition: Int)

    fun clearPlaylist()

    fun enqueue(playable: MediaPlayerPlayable, asNext: Boolean)

    fun previous()

    /**
     * The offset (in milliseconds) defaults to zero, so goTo(index) passes no offset.
     */
    fun goTo(index: Int, offset: Long = 0L)

    fun playAt(index: Int)

    /** Adds the next page of the playing content to the queue (music engine only). */
    fun loadMoreContent() = Unit

    fun getRepeatMode(): Flow<RepeatMode>

    fun getCurrentPlayable(): Flow<PlayerEngine>

    fun getCurrentTrackId(): Flow<TrackId?>
    fun getMetaData(): Flow<MediaPlayerMetaData?>

    fun getPlayerEvents(): Flow<CastPlayableInfo>

    fun getIsPlayingAds(): Flow<Boolean>

    /**
     * Limits the player ran into, e.g. too many concurrent streams.
     */
    fun getPlayerLimitation(): Flow<PlayerLimitation>

    /** Emits when a video finished playing, saying whether the next one may start on its own. */
    fun getContentCompleted(): Flow<OnContentCompletedEvent>

    fun getPlaybackSpeed(): Flow<Float>
    /**
     * Suspending, unlike the getter above it, so callers must be inside a coroutine.
     */
    suspend fun setPlaybackSpeed(playbackSpeed: Float)

    fun reset()
    fun stopPlayback()
    fun getError(): Flow<MediaPlayerError?>

    fun getVideoState(): Flow<*>

    fun prepare()

    fun release()

    companion object
}
