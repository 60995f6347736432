package de.elletec.plus.functionality.player.mediaplayer.data

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import de.cyletra.player.ui.ExcaliburActivity
import de.elletec.plus.functionality.player.cbcaudio.ToggleHeartbeatUseCase
import de.elletec.plus.functionality.player.cbcaudio.abstractions.CbcAudioPlayerWrapper
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlaylist
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.isVodCategory
import de.elletec.plus.functionality.player.cbcvideo.CbcVideoPlayerActivityLifecycleCallbacks
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerWrapper
import de.elletec.plus.functionality.player.cast.entities.CastPlayableInfo
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.deezer.abstractions.DeezerPlayerWrapper
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import de.elletec.plus.functionality.player.mediaprogress.MediaPlayerProgressServiceImpl
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetHasSleepTimerStoppedUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

/**
 * Main MediaPlayer implementation that delegates to specific player engines
 * 
 * This implementation uses a state-based approach to manage which player engine
 * is currently active, ensuring only one player is active at a time.
 */
@Singleton
@ExperimentalCoroutinesApi
class MediaPlayerImpl @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val cbcVideoPlayerWrapper: CbcVideoPlayerWrapper,
    private val cbcAudioPlayerWrapper: CbcAudioPlayerWrapper,
    private val deezerPlayerWrapper: DeezerPlayerWrapper,
    private val logger: Logger,
    private val mediaPlayerProgressService: MediaPlayerProgressServiceImpl,
    private val toggleHeartbeatUseCase: ToggleHeartbeatUseCase,
    private val getHasSleepTimerStoppedUseCase: GetHasSleepTimerStoppedUseCase,
    private val cbcVideoPlayerActivityLifecycleCallbacks: CbcVideoPlayerActivityLifecycleCallbacks
) : MediaPlayer, MediaPlayerRegistrationDelegate {

    /**
     * SupervisorJob keeps a failure in one launched command from cancelling the long-lived
     * observers started in init, and every later command.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * Not reentrant: code holding this lock must never call withLock again directly. setPlaybackConfig() and
     * stop() launch their own coroutines, so calling them from a locked block, or from an
     * observer, queues them instead of deadlocking.
     */
    private val mutex = Mutex()

    /**
     * Internal state flow to track which engine is currently active
     */
    private val engineState = MutableStateFlow(MediaPlayerEngine.NONE)

    /**
     * Pending playback configuration
     */
    private val pendingConfig = MutableStateFlow<MediaPlayer.PlaybackConfig?>(null)

    /**
     * Observers subscribe at construction and live as long as scope, since nothing here cancels
     * it.
     */
    init {
        setupErrorObserver()
        observeHeartBeatStopEvent()
        setupSleepTimerObserver()
    }

    /**
     * A non-null error from whichever engine is active stops playback. The NONE branch of getError
     * emits null, so after a stop this observer stays idle until the next start.
     */
    private fun setupErrorObserver() {
        scope.launch {
            getError().collect {
                if(it != null) {
                    stop(false, false)
                }
            }
        }
    }

    /**
     * While no engine is active, getPlayerState falls back to the video wrapper's state, so a
     * STOPPED report from it still stops the heartbeat.
     */
    private fun observeHeartBeatStopEvent() {
        scope.launch {
            getPlayerState().collect {
                if(it == MediaPlayerState.STOPPED) {
                    stopHeartbeat()
                }
            }
        }
    }

    private fun setupSleepTimerObserver() {
        scope.launch {
            getHasSleepTimerStoppedUseCase().collect { hasSleepTimerStopped ->
                if (hasSleepTimerStopped) {
                    stop(false, false)
                }
            }
        }
    }

    private fun startHeartbeat() {
        toggleHeartbeatUseCase.startSendingHeartbeat(engineState.value)
    }

    private fun startSendingPlayerProgressPeriodically(enableMonitorCompletedStatus: Boolean) {
        // All flows passed in are engine-switching flows (except progress and subtitles, which
        // come from the video wrapper), so monitoring follows later engine changes without being
        // restarted.
        mediaPlayerProgressService.startMonitoringPlayerProgress(
            progress = getVideoState().map { it as? MediaPlayerEvent.Progress },
            videoEvent = getSubtitles(),
            queueFlow = getQueue(),
            playlistFlow = getPlaylist(),
            playerState = getPlayerState(),
            enableMonitorCompletedStatus = enableMonitorCompletedStatus
        )
    }

    private fun stopHeartbeat() {
        toggleHeartbeatUseCase.stopSendingHeartbeat()
    }

    private fun resetProgressService() = mediaPlayerProgressService.stop()

    /**
     * Both CBC engines share one service; Deezer uses its own.
     */
    private fun updateMediaService(playable: MediaPlayerPlayable) {
        when (playable) {
            is MediaPlayerPlayable.CbcAudio -> MediaPlayerService.startCbcService(context)
            is MediaPlayerPlayable.CbcVideo -> MediaPlayerService.startCbcService(context)
            is MediaPlayerPlayable.Deezer -> MediaPlayerService.startDeezerService(context)
        }
    }

    override fun getPlayerState(): Flow<MediaPlayerState> {
        // flatMapLatest cancels the previous engine's flow on every engine switch, so collectors
        // never receive state from a released engine.
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.playerState()
                }
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.observePlayerState()
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.playerState
                }
                MediaPlayerEngine.NONE -> cbcVideoPlayerWrapper.observePlayerState()
            }
        }
    }

    fun getPlayWhenReady(): Flow<Boolean> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.isPlaying()
                }
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.observePlayingStatus()
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.hasPlayStarted
                }
                MediaPlayerEngine.NONE -> flowOf(false)
            }
        }
    }

    fun getTrackChange(): Flow<Boolean> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.observeNewPlaylistItem()
                }
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.trackChanges()
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.hasTrackChanged
                }
                MediaPlayerEngine.NONE -> flowOf(false)
            }
        }
    }

    override fun getLoadingState(): Flow<Boolean> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.observeBuffering()
                }
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.isLoading()
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.isLoading
                }
                MediaPlayerEngine.NONE -> flowOf(false)
            }
        }
    }

    override fun getCurrentIndex(): Flow<Int> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.observePlaylist()
                }
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.currentTrackIndex()
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.currentIndex
                }
                // With no engine active, the index is reported as 0.
                MediaPlayerEngine.NONE -> flowOf(0)
            }
        }
    }

    override fun getBufferedProgress(): Flow<Long> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.observeDownload()
                }
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.bufferProgress(duration = 0)
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.bufferProgress
                }
                MediaPlayerEngine.NONE -> flowOf(0L)
            }
        }
    }

    override fun getProgress(): Flow<Long> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.seekPosition()
                }
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.seekPosition(duration = 0)
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.seekPosition
                }
                MediaPlayerEngine.NONE -> flowOf(0L)
            }
        }
    }

    override fun getRepeatMode(): Flow<RepeatMode> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.playerRepeatMode()
                }
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.playerRepeatMode()
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.repeatMode
                }
                MediaPlayerEngine.NONE -> flowOf(RepeatMode.NONE)
            }
        }
    }

    override fun getShuffleMode(): Flow<Boolean> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.shuffleMode()
                }
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.shuffleMode()
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.shuffleMode
                }
                MediaPlayerEngine.NONE -> flowOf(false)
            }
        }
    }

    override fun getError(): Flow<MediaPlayerError?> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.observeError()
                }
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.error()
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.error
                }
                MediaPlayerEngine.NONE -> flowOf(null)
            }
        }
    }

    override fun getQueue(): Flow<List<MediaPlayerPlayable>> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.observeQueue()
                }
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.queue()
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.queue()
                }
                MediaPlayerEngine.NONE -> {
                    // Emits a single Unit and completes, so collectors get one tick even with no
                    // engine loaded.
                    flow {
                        emit(Unit)
                    }
                }
            }
        }
    }

    fun getHasActiveEngine(): Flow<Boolean> {
        // True for any engine except NONE, and updated on every engine switch.
        return engineState.map { it != MediaPlayerEngine.NONE }
    }

    override fun getVideoState(): Flow<MediaPlayerEvent> {
        // Always comes from the video wrapper, regardless of the active engine.
        return cbcVideoPlayerWrapper.observeEvents()
    }

    /**
     * Always comes from the video wrapper. It feeds the progress monitor as its video events.
     */
    fun getSubtitles() = cbcVideoPlayerWrapper.observeSubtitles()

    override fun getPlaybackConfig(): Flow<MediaPlayer.PlaybackConfig?> {
        return pendingConfig
    }

    override fun getMetaData(): Flow<MediaPlayerMetaData?> {
        // Picks the engine once, when called. A collector keeps the chosen flow after later engine
        // switches, and Deezer or no engine gives a single false.
        return when (engineState.value) {
            MediaPlayerEngine.CBC_VIDEO -> cbcVideoPlayerWrapper.observeBuffering()
            MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.trackChanges()
            else -> flowOf(false)
        }
    }

    override fun getPlaybackSpeed(): Flow<Float> {
        // Merges both audio sources whatever engine is active, so values can come from an engine
        // that is not playing.
        return merge(
            deezerPlayerWrapper.playbackSpeed,
            cbcAudioPlayerWrapper.playbackSpeed()
        )
    }
    /**
     * Suspends only until the tracks are appended or setPlaybackConfig() is launched, which does its own
     * work asynchronously, so loading may still be running when this returns.
     */
    override suspend fun addPlayable(playable: MediaPlayerPlayable, asNext: Boolean) {
        enqueueInternal(playable, asNext)
    }

    /**
     * Reads engineState.value without the lock. A setPlaybackConfig() still in flight may not have switched
     * the engine yet, in which case this starts a second, fresh session instead of appending.
     */
    private suspend fun enqueueInternal(playable: MediaPlayerPlayable, asNext: Boolean) {
        when (playable) {
            is MediaPlayerPlayable.CbcAudio -> {
                // With CBC audio already active, the tracks are loaded into the running player
                // instead of restarting it.
                if(engineState.value == MediaPlayerEngine.CBC_AUDIO) {
                    cbcAudioPlayerWrapper.loadTracks(playable.playlist)
                } else {
                    // With no matching engine active, enqueuing starts a new headless session at
                    // index 0 and plays immediately. asNext is not used on this path.
                    setPlaybackConfig(
                        MediaPlayer.PlaybackConfig(
                            mediaPlayerPlayable = playable,
                            initialIndex = 0,
                            startPlayback = true,
                            startAtTime = null,
                            isFlow = false,
                            flowConfigId = null,
                            shuffleMode = false,
                            headless = true,
                            isOffline = false,
                        )
                    )
                }
            }

            is MediaPlayerPlayable.CbcVideo -> {}

            is MediaPlayerPlayable.Deezer -> {
                // With Deezer already active, the tracks are added to its queue instead of
                // restarting playback.
                if(engineState.value == MediaPlayerEngine.DEEZER) {
                    deezerPlayerWrapper.addTracks(playable.queue, asNext, null)
                } else {
                    setPlaybackConfig(
                        MediaPlayer.PlaybackConfig(
                            mediaPlayerPlayable = playable,
                            initialIndex = 0,
                            startPlayback = true,
                            startAtTime = null,
                            isFlow = false,
                            flowConfigId = null,
                            shuffleMode = false,
                            headless = true,
                            isOffline = false,
                        )
                    )
                }
            }
        }
    }

    override fun enqueue(playable: MediaPlayerPlayable, asNext: Boolean) {
        scope.launch {
            enqueueInternal(playable, asNext)
        }
    }

    override fun goTo(trackIndex: Int, positionMs: Long) {
        scope.launch {
            mutex.withLock {
                // For a StateFlow, first() returns the current value at once. Taking the lock
                // means the read happens only before or after a whole start or stop.
                when (engineState.first()) {
                    MediaPlayerEngine.CBC_AUDIO -> {
                        cbcAudioPlayerWrapper.seekToTrack(trackIndex, positionMs)
                    }
                    MediaPlayerEngine.CBC_VIDEO -> {
                        cbcVideoPlayerWrapper.playItemAt(trackIndex, positionMs)
                    }
                    MediaPlayerEngine.DEEZER -> {
                        deezerPlayerWrapper.goTo(trackIndex, positionMs)
                    }
                    // Commands are dropped while nothing is loaded.
                    MediaPlayerEngine.NONE -> {
                        // No active player
                    }
                }
            }
        }
    }

    override fun registerPlayer(boundActivity: AppCompatActivity, container: Int) {
        // Only ExcaliburActivity instances are attached; any other activity is silently ignored.
        if (boundActivity is ExcaliburActivity) {
            scope.launch{
                cbcVideoPlayerWrapper.attachToContainer(boundActivity, container)
            }
        }

    }

    override fun unregisterPlayer(boundActivity: AppCompatActivity) {
        // The progress service is reset before the activity is rebound, inside one launched
        // coroutine.
        if (boundActivity is ExcaliburActivity) {
            scope.launch{
                mediaPlayerProgressService.reset()
                cbcVideoPlayerWrapper.bindActivity(boundActivity)
            }
        }
    }

    override fun setPlaybackRange(startIndex: Int, endIndex: Int) {
        scope.launch {
            when (engineState.first()) {
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.removeRange(startIndex, endIndex)
                }
                else -> {}
            }
        }
    }

    override fun prepare() {
        cbcAudioPlayerWrapper.reset()
    }

    override fun bindAudioService() {
        deezerPlayerWrapper.stop()
    }

    override fun unbindAudioService() {
        cbcAudioPlayerWrapper.stop()
    }

    override fun play() {
        // Started synchronously, before the locked play command and even when no engine is active.
        startHeartbeat()
        scope.launch {
            mutex.withLock {
                when (engineState.first()) {
                    MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.play()
                    MediaPlayerEngine.CBC_VIDEO -> cbcVideoPlayerWrapper.play()
                    MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.play()
                    MediaPlayerEngine.NONE -> {}
                }
            }
        }
    }

    override fun pause() {
        // Stopped synchronously, before the locked pause command.
        stopHeartbeat()
        scope.launch {
            mutex.withLock {
                when (engineState.first()) {
                    MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.pause()
                    MediaPlayerEngine.CBC_VIDEO -> cbcVideoPlayerWrapper.pause()
                    MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.pause()
                    MediaPlayerEngine.NONE -> {}
                }
            }
        }
    }

    override fun reset() {
        scope.launch {
            // The state is read before toggling. PLAYING means the toggle will pause, so the
            // heartbeat stops; PAUSED means it will resume. Other states leave the heartbeat
            // alone.
            mutex.withLock {
                when (getPlayerState().first()) {
                    MediaPlayerState.PLAYING -> stopHeartbeat()
                    MediaPlayerState.PAUSED -> startHeartbeat()
                    else -> {}
                }
                when (engineState.first()) {
                    MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.togglePlayPause()
                    MediaPlayerEngine.CBC_VIDEO -> cbcVideoPlayerWrapper.togglePlayPause()
                    MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.togglePlayPause()
                    MediaPlayerEngine.NONE -> {}
                }
            }
        }
    }

    /**
     * The heartbeat and the progress service stop at once on the caller's thread. Releasing the
     * engine and resetting to NONE happen later, under the lock.
     */
    override fun stop(stopOnlyLocal: Boolean, isSessionConsumed: Boolean) {
        stopHeartbeat()
        resetProgressService()

        scope.launch {
            mutex.withLock {
              when (engineState.first()) {
                  MediaPlayerEngine.CBC_AUDIO -> {
                      cbcAudioPlayerWrapper.release()
                      engineState.update { MediaPlayerEngine.NONE }
                  }
                  MediaPlayerEngine.CBC_VIDEO -> {
                      // A consumed session skips stopping the video wrapper, but the engine is
                      // still reset to NONE.
                      if (!isSessionConsumed) cbcVideoPlayerWrapper.stop()
                      engineState.update { MediaPlayerEngine.NONE }
                  }
                  MediaPlayerEngine.DEEZER -> {
                      deezerPlayerWrapper.release()
                      engineState.update { MediaPlayerEngine.NONE }
                  }
                  MediaPlayerEngine.NONE -> {}
              }
            }
        }
    }

    override fun toggleRepeatMode() {
        scope.launch {
            when (engineState.first()) {
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.unmute()
                }
                else -> {}
            }
        }    }

    override fun toggleShuffleMode() {
        scope.launch {
            when (engineState.first()) {
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.resume()
                }
                else -> {}
            }
        }
    }

    override fun playAt(index: Int) {
        scope.launch {
            mutex.withLock {
                when (engineState.first()) {
                    MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.playTrackAt(index)
                    else -> {}
                }
            }
        }
    }

    override fun setPlaybackConfig(config: MediaPlayer.PlaybackConfig) {
        scope.launch {
            mutex.withLock {
                // Emitted before anything is released, so getPlaybackConfig observers see the new config
                // even if loading later fails. stop() never clears it back to null.
                pendingConfig.emit(config)
                cbcVideoPlayerActivityLifecycleCallbacks.isFinishable()
                // Clears monitoring of the previous playback before the new one starts. It is
                // restarted below for each engine.
                resetProgressService()
                updateMediaService(config.mediaPlayerPlayable)
                // Release the other engines, then load and start the new content
                when (val playable = config.mediaPlayerPlayable) {
                    is MediaPlayerPlayable.CbcAudio -> {
                        deezerPlayerWrapper.release()
                        cbcVideoPlayerWrapper.release()
                        
                        // Load the audio tracks with start position
                        val playlist = CbcPlaylist(
                            playlist = playable.playlist,
                            startIndex = config.initialIndex
                        )
                        // A missing start time starts at zero.
                        cbcAudioPlayerWrapper.loadPlaylist(
                            playlist,
                            startPlayback = config.startPlayback,
                            isOffline = config.isOffline,
                            startPosition = config.startAtTime ?: Duration.ZERO
                        )

                        // The engine switch comes only after loadPlaylist returns. Until then
                        // every flatMapLatest getter still follows the previous engine.
                        engineState.update { MediaPlayerEngine.CBC_AUDIO }

                        // Throws on an empty playlist after the engine has already switched, so
                        // the heartbeat below is never started. Radio streams get no progress
                        // monitoring at all.
                        if (playable.playlist.first().cbcStreamType != CbcStreamType.RADIO) startSendingPlayerProgressPeriodically(false)
                    }
                    
                    is MediaPlayerPlayable.CbcVideo -> {
                        // Releases the audio engines before loading video.
                        deezerPlayerWrapper.release()
                        cbcAudioPlayerWrapper.release()
                        
                        // Load the video playlist with the config parameters
                        val playlist = CbcPlaylist(
                            playlist = playable.playlist,
                            hasAdvertisementBeforeAudio = playable.hasAdvertisementBeforeAudio,
                            onAdvertisementFinished = playable.onAdvertisementFinished,
                            startIndex = config.initialIndex
                        )
                        cbcVideoPlayerWrapper.loadPlaylist(
                            playlist = playlist,
                            headless = config.headless,
                            startPlayback = config.startPlayback,
                            isOffline = config.isOffline
                        )

                        engineState.update { MediaPlayerEngine.CBC_VIDEO }

                        // Completed-status monitoring applies only to offline VOD-category items.
                        // For example, an online VOD item passes false.
                        startSendingPlayerProgressPeriodically(isVodCategory(playable.playlist.first().cbcStreamType) && config.isOffline)
                    }
                    
                    is MediaPlayerPlayable.Deezer -> {
                        cbcAudioPlayerWrapper.release()
                        cbcVideoPlayerWrapper.release()
                        
                        // Load with start position if provided
                        deezerPlayerWrapper.load(
                            queue = playable,
                            initialIndex = config.initialIndex,
                            autoPlay = config.startPlayback,
                            flowConfigId = config.flowConfigId,
                            isFlow = config.isFlow,
                            shuffleMode = config.shuffleMode,
                            startAtTime = config.startAtTime
                        )

                        // Set after load, for the same reason as for the other engines.
                        engineState.update { MediaPlayerEngine.DEEZER }

                        startSendingPlayerProgressPeriodically(false)
                    }
                }

                // Runs after engineState is updated because startSendingHeartbeat reads
                // engineState.value; moving it earlier would report the engine that was just
                // released.
                startHeartbeat()
            }
        }
    }

    fun invalidateCurrentMediaMetadata() {
        scope.launch {
            mutex.withLock {
              when (engineState.first()) {
                  MediaPlayerEngine.DEEZER -> {
                      deezerPlayerWrapper.invalidateCurrentMediaMetadata()
                  }
                  else -> {}
              }
            }
        }
    }

    override fun clearPlaylist() {
        scope.launch {
            mutex.withLock {
              when (engineState.first()) {
                  MediaPlayerEngine.DEEZER -> {
                      deezerPlayerWrapper.clearQueue()
                  }
                  else -> {}
              }
            }
        }
    }

    override fun seekTo(positionMs: Long) {
        scope.launch {
            when (engineState.first()) {
                MediaPlayerEngine.CBC_AUDIO -> {
                    // Only CBC audio reports manual seeks to the progress service; the other
                    // engines leave it unchanged.
                    cbcAudioPlayerWrapper.seekTo(positionMs)
                    mediaPlayerProgressService.onManualProgressChanged(positionMs)
                }
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.seekTo(positionMs)
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.seekTo(positionMs)
                }
                MediaPlayerEngine.NONE -> {}
            }
        }
    }

    override suspend fun setPlaybackSpeed(playbackSpeed: Float) {
        mutex.withLock {
            scope.launch {
                when (engineState.first()) {
                    MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.setPlaybackSpeed(playbackSpeed)
                    MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.setPlaybackSpeed(playbackSpeed)
                    // Video playback and the no-engine state ignore speed changes.
                    MediaPlayerEngine.CBC_VIDEO, MediaPlayerEngine.NONE -> {}
                }
            }
        }
    }

    override fun next() {
        scope.launch {
            when (engineState.first()) {
                MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.next()
                MediaPlayerEngine.CBC_VIDEO -> cbcVideoPlayerWrapper.next()
                MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.next()
                MediaPlayerEngine.NONE -> {}
            }
        }
    }

    override fun previous() {
        scope.launch {
            when (engineState.first()) {
                MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.previous()
                MediaPlayerEngine.CBC_VIDEO -> cbcVideoPlayerWrapper.previous()
                MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.previous()
                MediaPlayerEngine.NONE -> {}
            }
        }
    }

    override fun getPlayerEvents(): Flow<CastPlayableInfo> {
        return emptyFlow()
    }

    override fun stopPlayback() {
        stop(stopOnlyLocal = false, isSessionConsumed = false)
    }

    override fun release() {
        stop(stopOnlyLocal = false, isSessionConsumed = false)
    }

    override fun getDuration(): Flow<Long?> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> cbcVideoPlayerWrapper.observeDuration()
                MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.durationUpdates()
                MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.duration.map { it.inWholeMilliseconds }
                MediaPlayerEngine.NONE -> flowOf(null)
            }
        }
    }

    /**
     * Position and duration of the active engine; the position is truncated to whole seconds.
     */
    override fun getPlayerProgress(): Flow<PlayerProgress> =
        combine(getProgress(), getDuration()) { position, duration ->
            PlayerProgress(
                currentProgressInSeconds = position.milliseconds.inWholeSeconds.toInt(),
                currentExactProgressInSeconds = position / 1000.0,
                totalDurationInMillis = duration ?: 0L,
            )
        }

    override fun getExactPlayerProgress(): Flow<PlayerProgress> = getPlayerProgress()

    override fun getCurrentPlayable(): Flow<PlayerEngine> = engineState.map { PlayerEngine.valueOf(it.name) }

    override fun getIsPlayingAds(): Flow<Boolean> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.isPlayingAds()
                else -> flowOf(false)
            }
        }
    }
}
