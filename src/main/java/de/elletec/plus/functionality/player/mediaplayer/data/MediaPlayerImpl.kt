/*
 * Routes every playback command and status query to one of three engines: the video wrapper, the
 * audio wrapper or the Deezer wrapper. Which one is active is held in engineState, which starts at
 * NONE. Status getters use flatMapLatest to switch to the active engine's flow, so collectors
 * follow each engine change and the previous engine's flow is cancelled. setPlaybackConfig()
 * releases the other engines, starts the chosen one, and only then switches engineState and starts
 * progress monitoring and the heartbeat. stop() releases the active engine and returns engineState
 * to NONE, and the init observers also call it on errors and sleep-timer events.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaprogress.entities.OnContentCompletedEvent
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import de.cyletra.player.ui.ExcaliburActivity
import de.elletec.plus.functionality.player.cbcaudio.ToggleHeartbeatUseCase
import de.elletec.plus.functionality.player.cbcaudio.abstractions.CbcAudioPlayerWrapper
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerState
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlaylist
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.isVodCategory
import de.elletec.plus.functionality.player.cbcvideo.CbcVideoPlayerActivityLifecycleCallbacks
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerWrapper
import de.elletec.plus.functionality.player.cast.entities.CastPlayableInfo
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.deezer.abstractions.DeezerPlayerWrapper
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerState
import de.elletec.plus.functionality.player.mediaplayer.data.mapper.toCbcMediaPlayerError
import de.elletec.plus.functionality.player.mediaplayer.data.mapper.toDeezerMediaPlayerError
import de.elletec.plus.functionality.player.mediaplayer.data.mapper.toDeezerMediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.data.mapper.toMediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerLimitation
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackId
import de.elletec.plus.functionality.player.mediaprogress.MediaPlayerProgressServiceImpl
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetHasSleepTimerStoppedUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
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
    @ApplicationContext private val context: Context,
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
     * Shared by the init observers and by every command launched from this class, and this class
     * never cancels it. With a SupervisorJob, an exception in one launched block does not cancel
     * the observers or commands launched later.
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
     * Reset to 1f by every setPlaybackConfig() and overwritten by setPlaybackSpeed(). It is
     * updated even while the video engine or NONE is active, where no engine receives the value.
     */
    private val playbackSpeed = MutableStateFlow(1f)

    /**
     * Each observer launches its own collector on scope at construction time, so all three are
     * running before the first command arrives.
     */
    init {
        setupErrorObserver()
        observeHeartBeatStopEvent()
        setupSleepTimerObserver()
    }

    /**
     * Any non-null error from the active engine triggers stop(), which sets engineState to NONE.
     * getError() then switches to flowOf(null), so this collector sees null and does nothing more
     * until a new engine reports an error. stop() only launches its work, so calling it here never
     * waits on the mutex.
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
     * Whenever the combined player state reports STOPPED, the heartbeat stops. Under NONE,
     * getPlayerState() still follows the video wrapper, so a STOPPED video state stops the
     * heartbeat even with no engine loaded.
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
            // Every finished event of the sleep timer stops playback.
            getHasSleepTimerStoppedUseCase().collect {
                stop(false, false)
            }
        }
    }

    /**
     * Reads engineState.value at call time, so the heartbeat is tagged with the engine active at
     * that moment. setPlaybackConfig() therefore calls this after engineState has been switched,
     * which makes it report the newly started engine.
     */
    private fun startHeartbeat() {
        toggleHeartbeatUseCase.startSendingHeartbeat(engineState.value)
    }

    /**
     * Hands the service live flows rather than values. Playback-finished events are ENDED states
     * mapped to Unit, the end-of-content signal comes from the video wrapper's subtitle flow, and
     * the play flag comes from getPlayWhenReady(). Most of these flows follow engineState, so the
     * call is made after the engine switch.
     */
    private fun startSendingPlayerProgressPeriodically(enableMonitorCompletedStatus: Boolean) {
        mediaPlayerProgressService.startMonitoringPlayerProgress(
            playbackFinished = getPlayerState().filter { it == MediaPlayerState.ENDED }.map { },
            endOfActualContentReached = getSubtitles(),
            mediaPlayerMetaData = getMetaData(),
            playerProgress = getPlayerProgress(),
            playerState = getPlayWhenReady(),
            enableMonitorCompletedStatus = enableMonitorCompletedStatus
        )
    }

    private fun stopHeartbeat() {
        toggleHeartbeatUseCase.stopSendingHeartbeat()
    }

    /**
     * Runs both in stop(), before its launch, and in setPlaybackConfig(), before any engine is
     * released or started.
     */
    private fun resetProgressService() = mediaPlayerProgressService.stop()

    /**
     * All engines share one service.
     */
    private fun updateMediaService(playable: MediaPlayerPlayable) {
        when (playable) {
            is MediaPlayerPlayable.CbcAudio -> MediaPlayerService.start(context)
            is MediaPlayerPlayable.CbcVideo -> MediaPlayerService.start(context)
            is MediaPlayerPlayable.Deezer -> MediaPlayerService.start(context)
        }
    }

    override fun getPlayerState(): Flow<MediaPlayerState> {
        // Shared pattern for the getters: flatMapLatest cancels the old engine's inner flow
        // whenever engineState changes and collects the new engine's flow in its place.
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_AUDIO -> {
                    AudioPlayerStateFlow(cbcAudioPlayerWrapper.getPlayerState())
                }
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.playerState.map { it.toMediaPlayerState() }
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.playerState.map { it.toDeezerMediaPlayerState() }
                }
                // With no engine, the state still comes from the video wrapper rather than from a
                // constant, so the player state can show something other than a neutral value
                // while NONE is active.
                MediaPlayerEngine.NONE -> cbcVideoPlayerWrapper.playerState.map { it.toMediaPlayerState() }
            }
        }
    }

    /**
     * True only while the active engine reports PLAYING. Buffering, paused and every other state
     * give false, and NONE emits a single false.
     */
    fun getPlayWhenReady(): Flow<Boolean> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.getPlayerState().map { it == CbcPlayerState.PLAYING }
                }
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.playerState.map { it == CbcPlayerState.PLAYING }
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.playerState.map { it == DeezerPlayerState.PLAYING }
                }
                MediaPlayerEngine.NONE -> flowOf(false)
            }
        }
    }

    /**
     * Every index emission from the active engine is reported as true, so each track change gives
     * a tick regardless of the index value. NONE emits one false.
     */
    fun getTrackChange(): Flow<Boolean> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.observeTrackChanges().map { true }
                }
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.currentTrackIndex().map { true }
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.currentQueueIndex.map { true }
                }
                MediaPlayerEngine.NONE -> flowOf(false)
            }
        }
    }

    /**
     * The video engine has its own loading flow. The audio and Deezer engines count only their
     * BUFFERING state as loading.
     */
    override fun getLoadingState(): Flow<Boolean> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.observeLoading()
                }
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.getPlayerState().map { it == CbcPlayerState.BUFFERING }
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.playerState.map { it == DeezerPlayerState.BUFFERING }
                }
                MediaPlayerEngine.NONE -> flowOf(false)
            }
        }
    }

    // Only the music engine has skip controls to report; the others and NONE give none.
    override fun getSkipControlsState(): Flow<SkipControlsState> {
        // The emptyFlow branches emit nothing, not even a default. Collectors therefore receive no
        // value until the engine switches to Deezer, and a combine that includes this flow stays
        // silent until then.
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.skipControlsState
                else -> emptyFlow()
            }
        }
    }

    /**
     * The index comes from the active engine. NONE emits 0, which cannot be told apart from the
     * first track of a loaded playlist.
     */
    override fun getCurrentIndex(): Flow<Int> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.observeTrackChanges()
                }
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.currentTrackIndex()
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.currentQueueIndex
                }
                MediaPlayerEngine.NONE -> flowOf(0)
            }
        }
    }

    /**
     * No engine wrapper reports a buffered position, so this stays at 0.
     */
    override fun getBufferedProgress(): Flow<Long> = flowOf(0L)

    /**
     * Each engine's PlayerProgress is turned back into milliseconds through positionInMillis().
     * The exact seconds are used when present, for example 3.25 s becomes 3250 ms.
     */
    override fun getProgress(): Flow<Long> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.observeProgress().map { it.positionInMillis() }
                }
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.progress().map { it.positionInMillis() }
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.playerProgress.map { it.positionInMillis() }
                }
                MediaPlayerEngine.NONE -> flowOf(0L)
            }
        }
    }

    override fun getRepeatMode(): Flow<RepeatMode> {
        return engineState.flatMapLatest { state ->
            when (state) {
                // Only Deezer has a repeat mode.
                MediaPlayerEngine.CBC_VIDEO, MediaPlayerEngine.CBC_AUDIO -> flowOf(RepeatMode.NONE)
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.currentRepeatMode
                }
                MediaPlayerEngine.NONE -> flowOf(RepeatMode.NONE)
            }
        }
    }

    override fun getShuffleMode(): Flow<Boolean> {
        return engineState.flatMapLatest { state ->
            when (state) {
                // Only Deezer shuffles.
                MediaPlayerEngine.CBC_VIDEO, MediaPlayerEngine.CBC_AUDIO -> flowOf(false)
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.isShuffleEnabled
                }
                MediaPlayerEngine.NONE -> flowOf(false)
            }
        }
    }

    /**
     * Returning null under NONE is what stops the error observer from calling stop() again after
     * stop() has switched engineState to NONE.
     */
    override fun getError(): Flow<MediaPlayerError?> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.error.map { it.toCbcMediaPlayerError() }
                }
                // For each error, the first value of the current-track flow is awaited. If that
                // flow ends without a value, the stream type passed on is null.
                MediaPlayerEngine.CBC_AUDIO -> {
                    // The dialog texts follow the stream type of the current audio track.
                    cbcAudioPlayerWrapper.getError().map { error ->
                        error.toCbcMediaPlayerError(cbcAudioPlayerWrapper.currentTrack().firstOrNull()?.cbcStreamType)
                    }
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.error.map { it.toDeezerMediaPlayerError() }
                }
                MediaPlayerEngine.NONE -> flowOf(null)
            }
        }
    }

    /**
     * For the video and audio engines this is the loaded playlist from pendingConfig. For Deezer
     * it is a copy of the loaded playable with its queue replaced by the wrapper's current queue.
     * It is empty when the stored config is not a Deezer playable. The combine emits only after
     * both sources have a value.
     */
    override fun getQueue(): Flow<List<MediaPlayerPlayable>> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO, MediaPlayerEngine.CBC_AUDIO -> getPlaylist()
                // The Deezer queue changes while playing; it is reported with the context it was
                // started from.
                MediaPlayerEngine.DEEZER -> combine(pendingConfig, deezerPlayerWrapper.currentQueue) { config, queue ->
                    listOfNotNull((config?.mediaPlayerPlayable as? MediaPlayerPlayable.Deezer)?.copy(queue = queue))
                }
                MediaPlayerEngine.NONE -> {
                    // Emits a single empty list and completes, so collectors get one tick even
                    // with no engine loaded.
                    flow {
                        emit(emptyList())
                    }
                }
            }
        }
    }

    /**
     * Maps every engine change, so a switch from one engine directly to another emits true twice
     * in a row.
     */
    fun getHasActiveEngine(): Flow<Boolean> {
        return engineState.map { it != MediaPlayerEngine.NONE }
    }

    /**
     * The playable of the latest started playback, as it was loaded.
     */
    override fun getPlaylist(): Flow<List<MediaPlayerPlayable>> =
        pendingConfig.map { listOfNotNull(it?.mediaPlayerPlayable) }

    /**
     * Index lists for the loaded content. For example, an audio or video playlist of three items
     * gives [0, 1, 2]. Deezer follows the live queue, so its list grows or shrinks as tracks are
     * added or removed. If the config does not match the engine kind, the list is empty.
     */
    override fun getAvailableIndexes(): Flow<List<Int>> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.currentQueue.map { it.indices.toList() }
                MediaPlayerEngine.CBC_AUDIO, MediaPlayerEngine.CBC_VIDEO -> pendingConfig.map { config ->
                    when (val playable = config?.mediaPlayerPlayable) {
                        is MediaPlayerPlayable.CbcAudio -> playable.playlist.indices.toList()
                        is MediaPlayerPlayable.CbcVideo -> playable.playlist.indices.toList()
                        else -> emptyList()
                    }
                }
                MediaPlayerEngine.NONE -> flowOf(emptyList())
            }
        }
    }

    /**
     * For Deezer, a null current track gives a null id. For the video and audio engines, the
     * current-track flow of that engine is passed to CurrentPlayableTrackIdMapFlow.
     */
    override fun getCurrentTrackId(): Flow<TrackId?> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.currentPlayingTrack.map { track -> track?.let { TrackId.Deezer(it.id) } }
                MediaPlayerEngine.CBC_VIDEO -> CurrentPlayableTrackIdMapFlow(cbcVideoPlayerWrapper.observeCurrentTrack())
                MediaPlayerEngine.CBC_AUDIO -> CurrentPlayableTrackIdMapFlow(cbcAudioPlayerWrapper.currentTrack())
                MediaPlayerEngine.NONE -> flowOf(null)
            }
        }
    }

    /**
     * Always taken from the video wrapper, whichever engine is active.
     */
    override fun getVideoState(): Flow<Unit> {
        return cbcVideoPlayerWrapper.observeEvents()
    }

    /**
     * Always the video wrapper's subtitles. The same flow is passed to the progress service as its
     * end-of-content signal for every engine.
     */
    fun getSubtitles() = cbcVideoPlayerWrapper.observeSubtitles()

    /**
     * Holds the latest config given to setPlaybackConfig(). It is null only until the first call
     * runs, because only that method writes it and it writes a non-null config.
     */
    override fun getPlaybackConfig(): Flow<MediaPlayer.PlaybackConfig?> {
        return pendingConfig
    }

    /**
     * Deezer metadata exists only while a current track is present; otherwise null is emitted. It
     * combines queue index, track and fetched metadata, and emits again whenever any of the three
     * changes after each has produced a value.
     */
    override fun getMetaData(): Flow<MediaPlayerMetaData?> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> cbcVideoPlayerWrapper.observeCurrentTrack().cbcPlayer()
                MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.currentTrack().cbcPlayerSecond()
                MediaPlayerEngine.DEEZER -> combine(
                    deezerPlayerWrapper.currentQueueIndex,
                    deezerPlayerWrapper.currentPlayingTrack,
                    deezerPlayerWrapper.currentPlayingTrackMetaData,
                ) { index, track, fetchedTrack ->
                    track?.let { MediaPlayerMetaData.Deezer(index, it, fetchedTrack) }
                }
                MediaPlayerEngine.NONE -> flowOf(null)
            }
        }
    }

    override fun getPlaybackSpeed(): Flow<Float> {
        // The speed last set on an audio engine; a new playback starts at normal speed.
        return playbackSpeed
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
        // Audio and Deezer items are appended when their engine is already active. Otherwise they
        // start a new headless playback at index 0 that begins playing at once. asNext is only
        // passed on to the Deezer queue, and video items are ignored here.
        when (playable) {
            is MediaPlayerPlayable.CbcAudio -> {
                if(engineState.value == MediaPlayerEngine.CBC_AUDIO) {
                    cbcAudioPlayerWrapper.addToQueue(playable.playlist)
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

            is MediaPlayerPlayable.CbcVideo -> {}

            is MediaPlayerPlayable.Deezer -> {
                if(engineState.value == MediaPlayerEngine.DEEZER) {
                    deezerPlayerWrapper.addToQueue(playable.queue, asNext, playable.hasNextPage)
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

    /**
     * Non-suspending variant of addPlayable(). The caller returns at once, and the append or new
     * session happens later on scope.
     */
    override fun enqueue(playable: MediaPlayerPlayable, asNext: Boolean) {
        scope.launch {
            enqueueInternal(playable, asNext)
        }
    }

    /**
     * Runs under the mutex, so it cannot overlap a setPlaybackConfig() or stop() in progress and
     * sees the engine they leave behind. The position is converted from milliseconds, for example
     * 90000 becomes 90 seconds. Under NONE nothing happens.
     */
    override fun goTo(trackIndex: Int, positionMs: Long) {
        scope.launch {
            mutex.withLock {
                when (engineState.first()) {
                    MediaPlayerEngine.CBC_AUDIO -> {
                        cbcAudioPlayerWrapper.goTo(trackIndex, positionMs.milliseconds)
                    }
                    MediaPlayerEngine.CBC_VIDEO -> {
                        cbcVideoPlayerWrapper.goTo(trackIndex, positionMs.milliseconds)
                    }
                    MediaPlayerEngine.DEEZER -> {
                        deezerPlayerWrapper.goTo(trackIndex, positionMs.milliseconds)
                    }
                    MediaPlayerEngine.NONE -> {
                        // No active player
                    }
                }
            }
        }
    }

    /**
     * Only an ExcaliburActivity is passed to the video wrapper. Any other activity is ignored
     * without error.
     */
    override fun registerPlayer(boundActivity: AppCompatActivity, container: Int) {
        if (boundActivity is ExcaliburActivity) {
            // Undispatched: the activity stands in the wrapper (or waits first on its lock) before the caller's
            // start, whose runOnPlayer finds no activity otherwise and builds no player.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                cbcVideoPlayerWrapper.registerActivity(boundActivity, container)
            }
        }

    }

    override fun unregisterPlayer(boundActivity: AppCompatActivity) {
        // The progress service is reset before the activity is unregistered, inside one launched
        // coroutine.
        if (boundActivity is ExcaliburActivity) {
            scope.launch{
                mediaPlayerProgressService.clear()
                cbcVideoPlayerWrapper.unregisterActivity(boundActivity)
            }
        }
    }

    /**
     * Paging only exists for the Deezer queue. Under any other engine the call does nothing, and
     * it does not take the mutex.
     */
    override fun loadMoreContent() {
        scope.launch {
            if (engineState.first() == MediaPlayerEngine.DEEZER) deezerPlayerWrapper.fetchNextPage()
        }
    }

    /**
     * Passes both indices to the Deezer wrapper's reorderTrack(). Other engines ignore the call,
     * and it does not take the mutex.
     */
    override fun setPlaybackRange(startIndex: Int, endIndex: Int) {
        scope.launch {
            when (engineState.first()) {
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.reorderTrack(startIndex, endIndex)
                }
                else -> {}
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, outside scope and the mutex, and affects only the
     * audio wrapper, whichever engine is active.
     */
    override fun prepare() {
        cbcAudioPlayerWrapper.reset()
    }

    override fun bindAudioService() {
        deezerPlayerWrapper.stop()
    }

    override fun unbindAudioService() {
        cbcAudioPlayerWrapper.stop()
    }

    /**
     * The heartbeat starts on the caller's thread before the launched play call runs. It uses
     * engineState.value as it is at that moment, which may differ from the engine the locked block
     * later finds.
     */
    override fun play() {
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

    /**
     * The heartbeat stops at once on the caller's thread. The engine is paused later, under the
     * mutex.
     */
    override fun pause() {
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

    /**
     * Toggles play and pause on the active engine and moves the heartbeat the opposite way.
     * PLAYING stops it because playback is about to pause, PAUSED starts it, and other states
     * leave it alone. The state is read once, before the toggle, so the heartbeat decision
     * reflects the state before toggling.
     */
    override fun reset() {
        scope.launch {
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
     * The heartbeat and progress service stop synchronously, before the engine is released in the
     * launched block. The caller therefore sees monitoring end immediately even though engineState
     * changes later.
     */
    override fun stop(stopOnlyLocal: Boolean, isSessionConsumed: Boolean) {
        stopHeartbeat()
        resetProgressService()

        scope.launch {
            mutex.withLock {
              // Every engine branch ends in NONE, and NONE does nothing, so repeated stop() calls
              // are harmless. The audio and Deezer engines are released; the video engine is only
              // stopped.
              when (engineState.first()) {
                  MediaPlayerEngine.CBC_AUDIO -> {
                      cbcAudioPlayerWrapper.release()
                      engineState.update { MediaPlayerEngine.NONE }
                  }
                  MediaPlayerEngine.CBC_VIDEO -> {
                      // With isSessionConsumed the video wrapper is left untouched, but
                      // engineState still goes to NONE, so this class no longer routes anything to
                      // it.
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

    /**
     * Only the Deezer engine has a repeat mode to toggle. The call does not take the mutex.
     */
    override fun toggleRepeatMode() {
        scope.launch {
            when (engineState.first()) {
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.toggleRepeatMode()
                }
                else -> {}
            }
        }    }

    /**
     * Only Deezer shuffles. The call does not take the mutex.
     */
    override fun toggleShuffleMode() {
        scope.launch {
            when (engineState.first()) {
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.toggleShuffle()
                }
                else -> {}
            }
        }
    }

    override fun playAt(index: Int) {
        scope.launch {
            mutex.withLock {
                when (engineState.first()) {
                    MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.removeFromQueue(index)
                    else -> {}
                }
            }
        }
    }

    /**
     * The whole switch runs as one locked block, so a second call made meanwhile starts only after
     * this one has finished. Commands that use the mutex also wait for it, and they never see a
     * half-switched engine.
     */
    override fun setPlaybackConfig(config: MediaPlayer.PlaybackConfig) {
        scope.launch {
            mutex.withLock {
                // Every new playback starts at normal speed, whatever speed was used before.
                playbackSpeed.value = 1f
                // Emitted before anything is released, so getPlaybackConfig observers see the new config
                // even if loading later fails. stop() never clears it back to null.
                pendingConfig.emit(config)
                cbcVideoPlayerActivityLifecycleCallbacks.isFinishable()
                resetProgressService()
                // The shared media service is started before any engine is released or started.
                updateMediaService(config.mediaPlayerPlayable)
                // Release the other engines, then load and start the new content
                when (val playable = config.mediaPlayerPlayable) {
                    is MediaPlayerPlayable.CbcAudio -> {
                        // The other two engines are released before the new one starts, so two
                        // engines never play together even for a moment.
                        deezerPlayerWrapper.release()
                        cbcVideoPlayerWrapper.release()
                        
                        // Load the audio tracks with start position
                        val playlist = CbcPlaylist(
                            playlist = playable.playlist,
                            initialIndex = config.initialIndex
                        )
                        // A null startAtTime means starting from the beginning, because it is
                        // replaced by Duration.ZERO.
                        cbcAudioPlayerWrapper.start(
                            playlist,
                            startPlayback = config.startPlayback,
                            isOffline = config.isOffline,
                            startAtTime = config.startAtTime ?: Duration.ZERO
                        )

                        // engineState is switched only after start() returns. Getters and locked
                        // commands keep seeing the old engine, or NONE, until then.
                        engineState.update { MediaPlayerEngine.CBC_AUDIO }

                        // The playlist must not be empty, because first() throws otherwise, and at
                        // that point engineState has already been switched. Progress monitoring is
                        // skipped only when the first track is a radio stream. It is started
                        // without completion monitoring.
                        if (playable.playlist.first().cbcStreamType != CbcStreamType.RADIO) startSendingPlayerProgressPeriodically(false)
                    }
                    
                    is MediaPlayerPlayable.CbcVideo -> {
                        deezerPlayerWrapper.release()
                        cbcAudioPlayerWrapper.release()
                        
                        // Load the video playlist with the config parameters
                        val playlist = CbcPlaylist(
                            playlist = playable.playlist,
                            hasAdvertisementBeforeAudio = playable.hasAdvertisementBeforeAudio,
                            onAdvertisementFinished = playable.onAdvertisementFinished,
                            initialIndex = config.initialIndex
                        )
                        // Unlike the audio branch, no start time is passed, so any startAtTime in
                        // the config is not used for video.
                        cbcVideoPlayerWrapper.start(
                            playlist = playlist,
                            headless = config.headless,
                            startPlayback = config.startPlayback,
                            isOffline = config.isOffline
                        )

                        engineState.update { MediaPlayerEngine.CBC_VIDEO }

                        // Completion monitoring is on only for offline content whose first track
                        // is in the VOD category. For example, a VOD playlist played offline gives
                        // true, and the same playlist streamed online gives false.
                        startSendingPlayerProgressPeriodically(playable.playlist.first().cbcStreamType.isVodCategory() && config.isOffline)
                    }
                    
                    is MediaPlayerPlayable.Deezer -> {
                        cbcAudioPlayerWrapper.release()
                        cbcVideoPlayerWrapper.release()
                        
                        // Load with start position if provided
                        deezerPlayerWrapper.start(
                            playable = playable,
                            initialIndex = config.initialIndex,
                            startPlayback = config.startPlayback,
                            flowConfigId = config.flowConfigId,
                            isFlow = config.isFlow,
                            shuffleMode = config.shuffleMode,
                            progress = config.startAtTime
                        )

                        // Switched after the Deezer engine has started, matching the other two
                        // branches.
                        engineState.update { MediaPlayerEngine.DEEZER }

                        // Deezer progress is monitored without completion tracking.
                        startSendingPlayerProgressPeriodically(false)
                    }
                }

                // Runs last, after engineState has its new value, so the heartbeat is tagged with
                // the engine just started. It runs even when startPlayback is false.
                startHeartbeat()
            }
        }
    }

    /**
     * Only the Deezer engine holds metadata that can be invalidated. Other engines ignore the
     * call, which runs under the mutex.
     */
    override fun invalidateCurrentMediaMetadata() {
        scope.launch {
            mutex.withLock {
              when (engineState.first()) {
                  MediaPlayerEngine.DEEZER -> {
                      deezerPlayerWrapper.invalidateCurrentTrackMetadata()
                  }
                  else -> {}
              }
            }
        }
    }

    /**
     * Clears only the Deezer queue, under the mutex. Video and audio playlists are not affected,
     * and neither is pendingConfig.
     */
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

    /**
     * Not locked. For audio only, the progress service is also told about the manual jump, for
     * example 30000 ms becomes 30 seconds. The video and Deezer engines are only seeked.
     */
    override fun seekTo(positionMs: Long) {
        scope.launch {
            when (engineState.first()) {
                MediaPlayerEngine.CBC_AUDIO -> {
                    cbcAudioPlayerWrapper.seekTo(positionMs.milliseconds)
                    mediaPlayerProgressService.onManualProgressChanged(positionMs.milliseconds)
                }
                MediaPlayerEngine.CBC_VIDEO -> {
                    cbcVideoPlayerWrapper.seekTo(positionMs.milliseconds)
                }
                MediaPlayerEngine.DEEZER -> {
                    deezerPlayerWrapper.seekTo(positionMs.milliseconds)
                }
                MediaPlayerEngine.NONE -> {}
            }
        }
    }

    /**
     * The new speed is visible in getPlaybackSpeed() immediately. The lock is held only while the
     * coroutine is launched; the launched block reads the engine and applies the speed after the
     * lock has been released. The video engine and NONE ignore the value.
     */
    override suspend fun setPlaybackSpeed(playbackSpeed: Float) {
        this.playbackSpeed.value = playbackSpeed
        mutex.withLock {
            scope.launch {
                when (engineState.first()) {
                    MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.setPlaybackSpeed(playbackSpeed)
                    MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.setPlaybackSpeed(playbackSpeed)
                    MediaPlayerEngine.CBC_VIDEO, MediaPlayerEngine.NONE -> {}
                }
            }
        }
    }

    /**
     * Not locked, so it can run while a setPlaybackConfig() is still switching engines, and then
     * it goes to the engine active at that moment.
     */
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

    /**
     * Same routing as next(): not locked, and NONE ignores the call.
     */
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

    /**
     * This player never emits cast events; the flow completes without a value.
     */
    override fun getPlayerEvents(): Flow<CastPlayableInfo> {
        return emptyFlow()
    }

    /**
     * Same as release(): both stop the active engine with a full stop that does not treat the
     * video session as consumed.
     */
    override fun stopPlayback() {
        stop(stopOnlyLocal = false, isSessionConsumed = false)
    }

    override fun release() {
        stop(stopOnlyLocal = false, isSessionConsumed = false)
    }

    /**
     * Null under NONE. getPlayerProgress() turns a missing duration into 0.
     */
    override fun getDuration(): Flow<Long?> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_VIDEO -> cbcVideoPlayerWrapper.observeProgress().map { it.totalDurationInMillis }
                MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.progress().map { it.totalDurationInMillis }
                MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.playerProgress.map { it.totalDurationInMillis }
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

    /**
     * Returns the same flow as getPlayerProgress(), which already carries the exact position.
     */
    override fun getExactPlayerProgress(): Flow<PlayerProgress> = getPlayerProgress()

    override fun getCurrentPlayable(): Flow<PlayerEngine> = PlayerEngineMappingFlow(engineState)

    /**
     * The exact position where the engine reports one, e.g. 12.5 s gives 12500 ms.
     */
    private fun PlayerProgress.positionInMillis(): Long =
        ((currentExactProgressInSeconds ?: currentProgressInSeconds.toDouble()) * 1000).toLong()

    /**
     * Always taken from the video wrapper, whichever engine is active.
     */
    override fun getContentCompleted(): Flow<OnContentCompletedEvent> = cbcVideoPlayerWrapper.contentCompleted

    /**
     * The audio engine reports its own limitation values. Each Deezer limitation signal becomes
     * ConcurrentStreamLimitReached. The video engine and NONE emit nothing.
     */
    override fun getPlayerLimitation(): Flow<PlayerLimitation> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.limitations()
                // The Deezer player only signals that its stream limit was hit.
                MediaPlayerEngine.DEEZER -> deezerPlayerWrapper.subscribeOnPlayerLimitation().map { PlayerLimitation.ConcurrentStreamLimitReached }
                else -> emptyFlow()
            }
        }
    }

    /**
     * Only the audio engine can report ads; every other engine, and NONE, emits a single false.
     */
    override fun getIsPlayingAds(): Flow<Boolean> {
        return engineState.flatMapLatest { state ->
            when (state) {
                MediaPlayerEngine.CBC_AUDIO -> cbcAudioPlayerWrapper.isPlayingAds()
                else -> flowOf(false)
            }
        }
    }
}
