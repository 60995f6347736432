/*
 * Presents the local player and the cast player as one MediaPlayer, choosing between them by
 * asking the cast controller whether it is connected. Commands go to whichever player is active at
 * the moment of the call. Most read flows merge both players' streams and drop each value whose
 * source is not the active one, checked per emission. A few flows merge both players with no
 * filter, and some calls always target the local player. A coroutine started at construction
 * watches cast states. On connection it stops local playback, closes the tracked video activity,
 * and then either hands a streamable CBC video to the cast player or emits a stop event.
 */
package de.elletec.plus.functionality.player.combined

import com.google.android.gms.cast.framework.CastState
import de.elletec.plus.functionality.player.mediaprogress.entities.OnContentCompletedEvent
import de.elletec.plus.functionality.player.cast.CastMediaPlayerImpl
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController
import de.elletec.plus.functionality.player.cast.entities.CastPlayableInfo
import de.elletec.plus.functionality.player.cbccommon.entities.isNotStreamable
import de.elletec.plus.functionality.player.cbccommon.entities.isStreamable
import de.elletec.plus.functionality.player.cbcvideo.CbcVideoPlayerActivityLifecycleCallbacks
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayableProgressRestorer
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerImpl
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerLimitation
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackId

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The scope is never cancelled in this class, so the eager state flows and the cast-state
 * collector run for as long as this instance exists.
 */
@Singleton
class MediaPlayerSelector @Inject constructor(
    private val mediaPlayer: MediaPlayerImpl,
    private val castMediaPlayer: CastMediaPlayerImpl,
    private val castController: CastConnectionController,
    private val ioDispatcher: CoroutineDispatcher,
    private val cbcVideoPlayerActivityLifecycleCallbacks: CbcVideoPlayerActivityLifecycleCallbacks,
    private val progressRestorer: MediaPlayableProgressRestorer,
) : MediaPlayer {
    /**
     * SupervisorJob keeps a failure in one child coroutine, such as a stateIn sharer or the cast
     * collector, from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Player state merges both players with no connection filter, so collectors see states from
     * either player in arrival order. The init block's first() takes whichever value arrives
     * first.
     */
    private val playerStateFlow = merge(
        mediaPlayer.getPlayerState(),
        castMediaPlayer.getPlayerState(),
    )
    /**
     * Like the player state, this flow and the next merge both players without checking the
     * connection.
     */
    private val progressFlow = merge(
        mediaPlayer.getQueue(),
        castMediaPlayer.getQueue(),
    )
    private val metaDataFlow = merge(
        mediaPlayer.getAvailableIndexes(),
        castMediaPlayer.getAvailableIndexes(),
    )
    /**
     * The filter lambda calls isConnected() again for every emitted value, so a value passes only
     * if its player is active at that moment. A dropped value is not re-delivered after the
     * connection changes; the collector waits for that player's next emission.
     */
    private val filteredPlayableFlow = merge(
        mediaPlayer.getCurrentPlayable().filter { !castController.isConnected() },
        castMediaPlayer.getCurrentPlayable().filter { castController.isConnected() },
    )
    private val playlistFlow = merge(
        mediaPlayer.getPlaylist().filter { !castController.isConnected() },
        castMediaPlayer.getPlaylist().filter { castController.isConnected() },
    )
    private val currentIndexFlow = merge(
        mediaPlayer.getCurrentIndex().filter { !castController.isConnected() },
        castMediaPlayer.getCurrentIndex().filter { castController.isConnected() },
    )
    private val shuffleModeFlow = merge(
        mediaPlayer.getShuffleMode().filter { !castController.isConnected() },
        castMediaPlayer.getShuffleMode().filter { castController.isConnected() },
    )
    private val loadingStateFlow = merge(
        mediaPlayer.getLoadingState().filter { !castController.isConnected() },
        castMediaPlayer.getLoadingState().filter { castController.isConnected() },
    )
    private val skipControlsStateFlow = merge(
        mediaPlayer.getSkipControlsState().filter { !castController.isConnected() },
        castMediaPlayer.getSkipControlsState().filter { castController.isConnected() },
    )
    private val bufferedProgressFlow = merge(
        mediaPlayer.getBufferedProgress().filter { !castController.isConnected() },
        castMediaPlayer.getBufferedProgress().filter { castController.isConnected() },
    )
    private val videoStateFlow = merge<Any?>(
        mediaPlayer.getVideoState().filter { !castController.isConnected() },
        castMediaPlayer.getVideoState().filter { castController.isConnected() },
    )
    private val repeatModeFlow = merge(
        mediaPlayer.getRepeatMode().filter { !castController.isConnected() },
        castMediaPlayer.getRepeatMode().filter { castController.isConnected() },
    )
    private val errorFlow = merge(
        mediaPlayer.getError().filter { !castController.isConnected() },
        castMediaPlayer.getError().filter { castController.isConnected() },
    )
    /**
     * Only handlePlayerState emits here. A MutableSharedFlow created with no replay drops an event
     * emitted while nothing collects playerEventsFlow.
     */
    private val stopEvents = MutableSharedFlow<CastPlayableInfo>()
    /**
     * Events from both players and the local stop events pass through unfiltered, whatever the
     * connection state.
     */
    private val playerEventsFlow = merge(
        mediaPlayer.getPlayerEvents(),
        castMediaPlayer.getPlayerEvents(),
        stopEvents,
    )
    /**
     * Sharing starts with the first collector and then lasts for the life of the scope. Collectors
     * get null until a duration passes the filter, and equal consecutive durations are delivered
     * once.
     */
    private val durationState = merge(
        mediaPlayer.getDuration().filter { !castController.isConnected() },
        castMediaPlayer.getDuration().filter { castController.isConnected() },
    )
        .stateIn(
            scope,
            SharingStarted.Lazily,
            null,
        )
    /**
     * getMetaData() is called only once, during construction. This state therefore follows
     * whichever player was active then and never switches. The init block reads its current value
     * when a connection arrives.
     */
    private val metaDataState = getMetaData().stateIn(
        scope,
        SharingStarted.Eagerly,
        null,
    )
    /**
     * Sharing starts at construction. Until the local player emits an engine, value stays
     * PlayerEngine.NONE.
     */
    private val engineState = mediaPlayer.getCurrentPlayable()
        .stateIn(
            scope,
            SharingStarted.Eagerly,
            PlayerEngine.NONE,
        )

    /**
     * Re-evaluated on every access, so each command reaches the player that is active at the
     * moment of the call.
     */
    private val activePlayer: MediaPlayer
        get() = if (isConnected) castMediaPlayer else mediaPlayer

    private val isConnected: Boolean
        get() = castController.isConnected()

    init {
        // collectLatest cancels the handling of a previous cast state when a new one arrives, so a
        // later state can interrupt the suspending steps below.
        scope.launch {
            castController.castStates.collectLatest { castState ->
                // Only cast state 4 is handled, every other state is ignored
                if (castState != CastState.CONNECTED) {
                    return@collectLatest
                }
                // The engine, metadata and player state are read before local playback is stopped,
                // so the decisions below use the values from just before the stop.
                val playerEngine = engineState.value
                val metaData = metaDataState.value
                // If neither player emits immediately, this suspends until one of them emits a
                // state.
                val state = getPlayerState().first()
                // With stopOnlyLocal set, this reaches the local player directly, regardless of
                // the connection.
                stop(stopOnlyLocal = true, videoActivityLifecycleStop = true)
                cbcVideoPlayerActivityLifecycleCallbacks.isFinishable()
                cbcVideoPlayerActivityLifecycleCallbacks.currentActivity
                    ?.finish()
                // Without metadata there is neither a handover nor a stop event. The local stop
                // and the activity finish above have already run.
                if (metaData == null) {
                    return@collectLatest
                }

                // custom logic for Playback of Cbc VideoStreams
                if (metaData is MediaPlayerMetaData.CbcPlayer) {
                    // Cases: a streamable track on CBC_VIDEO is handed over. A streamable track on
                    // any other engine gets neither a handover nor a stop event. A non-streamable
                    // track only goes through the stop-event check.
                    if (
                        metaData.cbcTrack.cbcStreamType.isStreamable() &&
                        playerEngine == PlayerEngine.CBC_VIDEO
                    ) {
                        // A streamable CBC video from the CBC video engine is handed to the active player
                        startLocalCbcVideoStreamOnChromecast(metaData)
                    }
                    if (metaData.cbcTrack.cbcStreamType.isNotStreamable()) {
                        handlePlayerState(state)
                    }
                } else {
                    handlePlayerState(state)
                }
            }
        }
    }

    /**
     * Emits the stop event for every state other than PAUSED, including null. For example, PLAYING
     * emits and PAUSED emits nothing.
     */
    private suspend fun handlePlayerState(state: MediaPlayerState?) {
        if (state != MediaPlayerState.PAUSED) {
            stopEvents.emit(
                CastPlayableInfo.LOCAL_PLAYBACK_GOT_STOPPED,
            )
        }
    }

    /**
     * Wraps the single track in a list and restores progress for index 0 of that list. The config
     * it builds is headless and does not start playback. setPlaybackConfig goes through
     * activePlayer, so the config reaches the cast player only while the controller reports
     * connected.
     */
    private suspend fun startLocalCbcVideoStreamOnChromecast(media: MediaPlayerMetaData.CbcPlayer) {
        val tracks = listOf(media.cbcTrack)
        val playable = MediaPlayerPlayable.CbcVideo(progressRestorer.restoreProgressAt(tracks, 0))
        setPlaybackConfig(
            MediaPlayer.PlaybackConfig(
                playable,
                headless = true,
                startPlayback = false,
            ),
        )
    }

    /**
     * Like the other commands below, this delegates to the player active at call time.
     */
    override suspend fun addPlayable(playable: MediaPlayerPlayable, asNext: Boolean) {
        activePlayer.addPlayable(playable, asNext)
    }

    override fun getCurrentPlayable(): Flow<PlayerEngine> {
        return filteredPlayableFlow
    }

    override fun goTo(index: Int, offset: Long) {
        activePlayer.goTo(index, offset)
    }

    override fun setPlaybackRange(startPosition: Int, endPosition: Int) {
        activePlayer.setPlaybackRange(startPosition, endPosition)
    }

    /**
     * Unlike most getters, this merges progress from both players with no connection filter.
     */
    override fun getProgress(): Flow<Long> {
        return merge(mediaPlayer.getProgress(), castMediaPlayer.getProgress())
    }

    override fun getDuration(): Flow<Long?> {
        return (durationState)
    }

    override fun getPlaylist(): Flow<List<MediaPlayerPlayable>> {
        return playlistFlow
    }

    override fun getShuffleMode(): Flow<Boolean> {
        return shuffleModeFlow
    }

    override fun getCurrentIndex(): Flow<Int> {
        return currentIndexFlow
    }

    override fun getMetaData(): Flow<MediaPlayerMetaData?> {
        // The source is chosen when this is called. An existing collector keeps that
        // source after the connection changes.
        return if (castController.isConnected()) {
            castMediaPlayer.getMetaData()
        } else {
            mediaPlayer.getMetaData()
        }
    }

    /**
     * Playback speed from both players is merged unfiltered, as with getProgress.
     */
    override fun getPlaybackSpeed(): Flow<Float> {
        return merge(mediaPlayer.getPlaybackSpeed(), castMediaPlayer.getPlaybackSpeed())
    }

    override suspend fun setPlaybackSpeed(playbackSpeed: Float) {
        activePlayer.setPlaybackSpeed(playbackSpeed)
    }

    /**
     * Always targets the local player, even while casting, whereas bindAudioService follows the
     * active player.
     */
    override fun unbindAudioService() {
        mediaPlayer.unbindAudioService()
    }

    override fun getError(): Flow<MediaPlayerError?> {
        return errorFlow
    }
    override fun getPlayerState(): Flow<MediaPlayerState> {
        return playerStateFlow
    }

    override fun bindAudioService() {
        activePlayer.bindAudioService()
    }

    override fun seekTo(progress: Long) {
        activePlayer.seekTo(progress)
    }

    override fun toggleShuffleMode() {
        activePlayer.toggleShuffleMode()
    }

    override fun getBufferedProgress(): Flow<Long> {
        return bufferedProgressFlow
    }
    override fun getRepeatMode(): Flow<RepeatMode> {
        return repeatModeFlow
    }

    override fun reset() {
        activePlayer.reset()
    }

    /**
     * Always targets the local player.
     */
    override fun invalidateCurrentMediaMetadata() {
        mediaPlayer.invalidateCurrentMediaMetadata()
    }

    override fun getLoadingState(): Flow<*> {
        return loadingStateFlow
    }

    override fun getSkipControlsState(): Flow<SkipControlsState> = skipControlsStateFlow

    override fun next() {
        activePlayer.next()
    }

    override fun release() {
        activePlayer.release()
    }

    /**
     * Always prepares the local player, whichever player is active.
     */
    override fun prepare() {
        return mediaPlayer.prepare()
    }

    override fun pause() {
        return activePlayer.pause()
    }

    override fun play() {
        return activePlayer.play()
    }

    override fun previous() {
        return activePlayer.previous()
    }

    override fun getVideoState(): Flow<*> {
        return videoStateFlow
    }

    override fun setPlaybackConfig(config: MediaPlayer.PlaybackConfig) {
        activePlayer.setPlaybackConfig(config)
    }

    override fun getAvailableIndexes(): Flow<List<Int>> = metaDataFlow

    override fun getQueue(): Flow<List<MediaPlayerPlayable>> = progressFlow

    /**
     * With stopOnlyLocal, the local player receives both flags unchanged. Otherwise
     * activePlayer.stop() is called with no arguments, so whatever defaults the interface declares
     * apply, and videoActivityLifecycleStop is not passed on.
     */
    override fun stop(stopOnlyLocal: Boolean, videoActivityLifecycleStop: Boolean) {
        if (stopOnlyLocal) {
            mediaPlayer.stop(stopOnlyLocal, videoActivityLifecycleStop)
            return
        }
        activePlayer.stop()
    }

    override fun playAt(index: Int) {
        activePlayer.playAt(index)
    }

    override fun loadMoreContent() {
        activePlayer.loadMoreContent()
    }

    override fun enqueue(playable: MediaPlayerPlayable, asNext: Boolean) {
        activePlayer.enqueue(playable, asNext)
    }

    override fun clearPlaylist() {
        activePlayer.clearPlaylist()
    }

    /**
     * Includes the local stop events emitted by the cast-state collector.
     */
    override fun getPlayerEvents(): Flow<CastPlayableInfo> = playerEventsFlow

    override fun stopPlayback() {
        activePlayer.stopPlayback()
    }

    /**
     * Builds a new merged flow on each call rather than reusing a field. Values are filtered per
     * emission, as in the fields above.
     */
    override fun getPlayerProgress(): Flow<PlayerProgress> = merge(
        mediaPlayer.getPlayerProgress().filter { !castController.isConnected() },
        castMediaPlayer.getPlayerProgress().filter { castController.isConnected() },
    )

    override fun getExactPlayerProgress(): Flow<PlayerProgress> = merge(
        mediaPlayer.getExactPlayerProgress().filter { !castController.isConnected() },
        castMediaPlayer.getExactPlayerProgress().filter { castController.isConnected() },
    )

    override fun getPlaybackConfig(): Flow<MediaPlayer.PlaybackConfig?> = merge(
        mediaPlayer.getPlaybackConfig().filter { !castController.isConnected() },
        castMediaPlayer.getPlaybackConfig().filter { castController.isConnected() },
    )

    override fun getCurrentTrackId(): Flow<TrackId?> = merge(
        mediaPlayer.getCurrentTrackId().filter { !castController.isConnected() },
        castMediaPlayer.getCurrentTrackId().filter { castController.isConnected() },
    )

    // Only the local video player finishes content; the cast device reports none.
    override fun getContentCompleted(): Flow<OnContentCompletedEvent> = mediaPlayer.getContentCompleted()

    /**
     * Limitations from both players are merged with no connection filter.
     */
    override fun getPlayerLimitation(): Flow<PlayerLimitation> = merge(
        mediaPlayer.getPlayerLimitation(),
        castMediaPlayer.getPlayerLimitation(),
    )

    /**
     * Filtered per emission like the other connection-dependent flows, so ad state comes only from
     * the active player.
     */
    override fun getIsPlayingAds(): Flow<Boolean> = merge(
        mediaPlayer.getIsPlayingAds().filter { !castController.isConnected() },
        castMediaPlayer.getIsPlayingAds().filter { castController.isConnected() },
    )

    override fun toggleRepeatMode() {
        activePlayer.toggleRepeatMode()
    }
}
