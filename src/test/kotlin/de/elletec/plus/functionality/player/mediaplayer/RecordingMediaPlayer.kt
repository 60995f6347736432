/*
 * MediaPlayer test double: tests set the state, engine, metaData and index flows directly.
 * Commands arrive as strings in commands, in the order they were sent: "play", "pause", "seekTo
 * <ms>", "stop", "config", "next", "previous" and "goTo <index> <offset>". addPlayable records
 * into added. Every other getter returns an empty flow and every other command does nothing. A
 * caller that takes first() from one of those flows gets NoSuchElementException rather than a
 * value.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaprogress.entities.OnContentCompletedEvent
import de.elletec.plus.functionality.player.cast.entities.CastPlayableInfo
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerLimitation
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

/** Test double: state flows the test drives, and a log of the commands the code under test sends. */
class RecordingMediaPlayer : MediaPlayer {
    /**
     * Starts IDLE until a test sets it.
     */
    val state = MutableStateFlow(MediaPlayerState.IDLE)
    val engine = MutableStateFlow(PlayerEngine.NONE)
    /**
     * Null until a test supplies metadata.
     */
    val metaData = MutableStateFlow<MediaPlayerMetaData?>(null)
    /**
     * Returned by getCurrentIndex. SeekRulesTest sets it to decide whether a previous track
     * exists.
     */
    val index = MutableStateFlow(0)
    /**
     * Arguments are formatted into the string, for example "seekTo 55000" or "goTo 1 -5000", so
     * tests compare whole lists.
     */
    val commands = mutableListOf<String>()
    /**
     * Each playable is paired with its asNext flag.
     */
    val added = mutableListOf<Pair<MediaPlayerPlayable, Boolean>>()

    override fun play() { commands += "play" }
    override fun pause() { commands += "pause" }
    override fun seekTo(progress: Long) { commands += "seekTo $progress" }
    /**
     * Both flags are dropped, so the two kinds of stop cannot be told apart in the log.
     */
    override fun stop(stopOnlyLocal: Boolean, videoActivityLifecycleStop: Boolean) { commands += "stop" }
    override fun bindAudioService() {}
    override fun unbindAudioService() {}
    /**
     * Only the fact that a config was set is logged, not its content.
     */
    override fun setPlaybackConfig(config: MediaPlayer.PlaybackConfig) { commands += "config" }
    override fun getPlayerState(): Flow<MediaPlayerState> = state
    /**
     * An empty flow completes at once without a value.
     */
    override fun getProgress(): Flow<Long> = emptyFlow()
    override fun getContentCompleted(): Flow<OnContentCompletedEvent> = emptyFlow()
    override fun getDuration(): Flow<Long?> = emptyFlow()
    override fun getPlayerProgress(): Flow<PlayerProgress> = emptyFlow()
    override fun getExactPlayerProgress(): Flow<PlayerProgress> = emptyFlow()
    override fun getPlaybackConfig(): Flow<MediaPlayer.PlaybackConfig?> = emptyFlow()
    override fun getLoadingState(): Flow<*> = emptyFlow<Unit>()
    override fun getSkipControlsState(): Flow<SkipControlsState> = emptyFlow()
    override fun getPlaylist(): Flow<List<MediaPlayerPlayable>> = emptyFlow()
    override fun getQueue(): Flow<List<MediaPlayerPlayable>> = emptyFlow()
    override fun getAvailableIndexes(): Flow<List<Int>> = emptyFlow()
    override fun getShuffleMode(): Flow<Boolean> = emptyFlow()
    override fun getCurrentIndex(): Flow<Int> = index
    /**
     * addPlayable is recorded, but enqueue below is a no-op, so only the suspending path shows up
     * in added.
     */
    override suspend fun addPlayable(playable: MediaPlayerPlayable, asNext: Boolean) { added += playable to asNext }
    override fun next() { commands += "next" }
    override fun toggleShuffleMode() {}
    override fun toggleRepeatMode() {}
    override fun getBufferedProgress(): Flow<Long> = emptyFlow()
    override fun setPlaybackRange(startPosition: Int, endPosition: Int) {}
    override fun clearPlaylist() {}
    override fun enqueue(playable: MediaPlayerPlayable, asNext: Boolean) {}
    override fun previous() { commands += "previous" }
    /**
     * Logs both the target index and the offset in milliseconds.
     */
    override fun goTo(index: Int, offset: Long) { commands += "goTo $index $offset" }
    override fun playAt(index: Int) {}
    override fun getRepeatMode(): Flow<RepeatMode> = emptyFlow()
    /**
     * The current playable is reported through the engine flow.
     */
    override fun getCurrentPlayable(): Flow<PlayerEngine> = engine
    override fun getCurrentTrackId(): Flow<TrackId?> = emptyFlow()
    override fun getMetaData(): Flow<MediaPlayerMetaData?> = metaData
    override fun getPlayerEvents(): Flow<CastPlayableInfo> = emptyFlow()
    override fun getIsPlayingAds(): Flow<Boolean> = emptyFlow()
    override fun getPlayerLimitation(): Flow<PlayerLimitation> = emptyFlow()
    override fun getPlaybackSpeed(): Flow<Float> = emptyFlow()
    override suspend fun setPlaybackSpeed(playbackSpeed: Float) {}
    override fun reset() {}
    override fun stopPlayback() {}
    override fun getError(): Flow<MediaPlayerError?> = emptyFlow()
    override fun getVideoState(): Flow<*> = emptyFlow<Unit>()
    override fun prepare() {}
    override fun release() {}
}
