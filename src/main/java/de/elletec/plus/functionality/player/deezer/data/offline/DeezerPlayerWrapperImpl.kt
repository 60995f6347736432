/*
 * Wraps the SDK's DeezerPlayer as the app's DeezerPlayerWrapper: callback flows built on the SDK's
 * player callbacks feed shared hot flows for state, queue, queue index, current track, progress,
 * shuffle, repeat and errors. Commands such as start, addToQueue, reorderTrack and clearQueue turn
 * the SDK's callback-based queue calls into suspending calls through suspendCoroutine and
 * callbackFor. Mutable state (canPlay, pendingTracks, isReordering) links calls across time:
 * pagination decides when tracks held in pendingTracks may be appended, and reordering mutes queue
 * updates between its remove and insert steps. Audio focus events from AudioFocusController drive
 * play and pause, and play only proceeds once focus is granted.
 */
package de.elletec.plus.functionality.player.deezer.data.offline

import android.content.Context
import android.text.TextUtils
import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.common.createCallback
import com.garlemex.sdk.player.api.DeezerPlayer
import com.garlemex.sdk.player.api.DeezerPlayerLimitationListener
import com.garlemex.sdk.player.exception.DeezerPlayerExceptionContext
import com.garlemex.sdk.player.model.DeezerCurrentMedia
import com.garlemex.sdk.player.model.DeezerPlayable
import com.garlemex.sdk.player.model.DeezerPlaybackState
import com.garlemex.sdk.player.model.DeezerPlayerProgress
import com.garlemex.sdk.player.model.DeezerRepeatMode
import com.garlemex.sdk.player.model.DeezerShuffleState
import com.garlemex.sdk.player.model.FlowConfigDeezerPlayable
import com.garlemex.sdk.player.model.FlowDeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import com.garlemex.sdk.player.model.context.DeezerContextType
import dagger.Lazy
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.result
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.player.audiofocus.abstractions.AudioFocusController
import de.elletec.plus.functionality.player.audiofocus.entities.AudioFocusAction
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.deezer.abstractions.DeezerPlayerWrapper
import de.elletec.plus.functionality.player.deezer.data.DeezerHandleErrorUseCase
import de.elletec.plus.functionality.player.deezer.data.DeezerPlayerPaginationHandler
import de.elletec.plus.functionality.player.deezer.data.mapper.toDeezerPlayable
import de.elletec.plus.functionality.player.deezer.data.mapper.toDeezerRepeatMode
import de.elletec.plus.functionality.player.deezer.data.mapper.toPlayerState
import de.elletec.plus.functionality.player.deezer.data.mapper.toRawTrack
import de.elletec.plus.functionality.player.deezer.data.mapper.toRawTracks
import de.elletec.plus.functionality.player.deezer.data.mapper.toRepeatMode
import de.elletec.plus.functionality.player.deezer.data.mapper.isShuffleEnabled
import de.elletec.plus.functionality.player.deezer.data.mapper.toTrackContext
import de.elletec.plus.functionality.player.deezer.data.mapper.toTrackListPlayable
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerError
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerPaginationConfig
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState
import de.elletec.plus.functionality.utils.core.logger.Logger
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Singleton
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Holds one SDK player and one coroutine scope for the app's lifetime; every shared flow below is
 * started in that scope while it has subscribers.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class DeezerPlayerWrapperImpl @Inject constructor(
    context: Context,
    ioDispatcher: CoroutineDispatcher,
    private val handleErrorUseCase: DeezerHandleErrorUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val deezerPlayer: DeezerPlayer,
    private val musicTrackRepository: MusicTrackRepository,
    private val logger: Logger,
    private val audioFocusController: AudioFocusController,
    private val paginationHandler: Lazy<DeezerPlayerPaginationHandler>
) : DeezerPlayerWrapper {

    /**
     * Set from the start of a reorder's removal until just before its re-insert, and _currentQueue
     * skips queue callbacks while it is true, so subscribers do not see the queue with the moved
     * track missing.
     */
    private val isReordering = AtomicBoolean(false)
    /**
     * SupervisorJob keeps one failed launched job (error emission, flow playback, focus handling)
     * from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Emits the current state at once from getPlaybackState and then every state the SDK reports;
     * the callback is removed when the flow is closed.
     */
    private val __playerState = callbackFlow<DeezerPlayerState> {
        val callback = getCallback<DeezerPlaybackState> {
            trySend(it.toPlayerState())
        }

        deezerPlayer.fetchPlayingState(callback)
        send(deezerPlayer.getPlaybackState().toPlayerState())

        awaitClose { deezerPlayer.removePlayingStateCallback(callback) }
    }

    /**
     * Receives no emissions in this class; its values are mapped like SDK state and merged into
     * playerStateFlow.
     */
    private val playbackStateEvents = MutableSharedFlow<DeezerPlaybackState>()

    // DeezerHandleErrorUseCase signals here when an unexpected error hits a buffering track.
    private val bufferingErrors = MutableSharedFlow<Unit>()

    /**
     * Shared with replay 1 so a late subscriber gets the last state at once, then made distinct so
     * repeated equal states do not reach collectors.
     */
    private val playerStateFlow = merge(__playerState, playbackStateEvents.map { it.toPlayerState() }, DeezerPlayerEndedMapFlow(bufferingErrors))
        .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
        .distinctUntilChanged()

    /**
     * Emits the queue as RawTracks, first from getItems and then on each queue change, except
     * while a reorder is in progress.
     */
    private val _currentQueue = callbackFlow<List<RawTrack>> {
        val callback = getCallback<List<TrackDeezerPlayable>> {
            if (!isReordering.get()) trySend(it.toRawTracks())
        }

        deezerPlayer.queue.fetchQueue(callback)
        send(deezerPlayer.queue.getItems().toRawTracks())

        awaitClose { deezerPlayer.queue.removeQueueCallback(callback) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1).distinctUntilChanged()

    /**
     * Both media changes and queue changes can move the current index, so either callback triggers
     * a fresh read of queue.currentIndex.
     */
    private val _currentQueueIndex = callbackFlow<Int> {
        fun sendQueueIndex() {
            // The SDK callbacks are not suspending, so the suspending send is launched in the
            // wrapper's scope.
            scope.launch { send(deezerPlayer.queue.currentIndex) }
        }

        val mediaCallback = getCallback<DeezerCurrentMedia> { sendQueueIndex() }
        val queueCallback = getCallback<List<TrackDeezerPlayable>> { sendQueueIndex() }

        deezerPlayer.fetchCurrentMediaInfo(mediaCallback)
        deezerPlayer.queue.fetchQueue(queueCallback)
        sendQueueIndex()

        awaitClose {
            deezerPlayer.removeCurrentMediaCallback(mediaCallback)
            deezerPlayer.queue.removeQueueCallback(queueCallback)
        }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1).distinctUntilChanged()

    /**
     * Media updates without a playable are dropped instead of emitting null; only the first read
     * can emit null when nothing is current.
     */
    private val _currentPlayingTrack = callbackFlow<RawTrack?> {
        val callback = getCallback<DeezerCurrentMedia> { media ->
            media.playable?.toRawTrack()?.let { trySend(it) }
        }

        deezerPlayer.fetchCurrentMediaInfo(callback)
        // The first value is built straight from the playable's id, mediaId and playing context,
        // not through toRawTrack.
        val track = deezerPlayer.queue.getCurrentMedia()?.playable?.let {
            RawTrack(it.id, it.mediaId, it.playingContext.toTrackContext())
        }

        send(track)

        awaitClose { deezerPlayer.removeCurrentMediaCallback(callback) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1).distinctUntilChanged()

    private val trackChangeEvents = MutableSharedFlow<RawTrack?>()

    /**
     * trackChangeEvents lets invalidateCurrentTrackMetadata push the same track again past the
     * distinct filter, forcing a new fetch; mapLatest cancels a fetch still running when another
     * track arrives.
     */
    private val _currentPlayingTrackMetaData = merge(_currentPlayingTrack.distinctUntilChanged(), trackChangeEvents)
        .mapLatest { track ->
            if (track == null || track.context.type == MediaType.AUDIOBOOK) {
                null
            } else {
                tryRefetchMusicTrack(track)
            }
        }
        .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
        .distinctUntilChanged()

    /**
     * The SDK duration is read as seconds and turned into milliseconds, e.g. 215.5 becomes 215500.
     */
    private val _playerProgress = callbackFlow<PlayerProgress> {
        val callback = getCallback<DeezerPlayerProgress> { progress ->
            trySend(
                PlayerProgress(
                    progress.position.toInt(),
                    totalDurationInMillis = progress.duration.seconds.inWholeMilliseconds
                )
            )
        }

        // The callback is registered before the first read, so no update between the two is lost.
        deezerPlayer.fetchTrackProgress(callback)
        val progress = PlayerProgress(
            deezerPlayer.getCurrentPosition().toInt(),
            totalDurationInMillis = deezerPlayer.getDuration().seconds.inWholeMilliseconds
        )

        send(progress)

        awaitClose { deezerPlayer.removeTrackProgressCallback(callback) }
    }.transformToValidPlayerProgress()
        .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
        .distinctUntilChanged()

    /**
     * Cold flow: each collector runs its own loop, reading position and duration from the player
     * every 100 ms until it is cancelled.
     */
    private val _exactPlayerProgress = flow {
        while (true) {
            emit(
                PlayerProgress(
                    deezerPlayer.getCurrentPosition().toInt(),
                    deezerPlayer.getCurrentPosition(),
                    deezerPlayer.getDuration().seconds.inWholeMilliseconds
                )
            )

            delay(100L)
        }
    }

    /**
     * Initial value comes from queue.isShuffled; later values are mapped from the SDK's shuffle
     * state.
     */
    private val _isShuffleEnabled = callbackFlow<Boolean> {
        val callback = getCallback<DeezerShuffleState> {
            trySend(it.isShuffleEnabled())
        }

        deezerPlayer.queue.fetchShuffleState(callback)
        send(deezerPlayer.queue.isShuffled)

        awaitClose { deezerPlayer.queue.removeShuffleStateCallback(callback) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1).distinctUntilChanged()

    /**
     * Same pattern for the repeat mode: read once, then follow SDK callbacks until closed.
     */
    private val _currentRepeatMode = callbackFlow<RepeatMode> {
        val callback = getCallback<DeezerRepeatMode> {
            trySend(it.toRepeatMode())
        }

        deezerPlayer.queue.fetchRepeatState(callback)
        send(deezerPlayer.queue.repeatMode.toRepeatMode())

        awaitClose { deezerPlayer.queue.removeRepeatStateCallback(callback) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1).distinctUntilChanged()

    /**
     * Recomputed whenever queue, index, repeat mode or progress changes; the index value itself is
     * ignored and only serves as a trigger.
     */
    private val _skipControlsState = combine(
        _currentQueue,
        _currentQueueIndex,
        _currentRepeatMode,
        _playerProgress
    ) { tracks, _, repeatMode, progress ->
        val isRepeatEnabled = repeatMode != RepeatMode.NONE
        // The index is read from the player at computation time instead of from the combined
        // value.
        val currentIndex = deezerPlayer.queue.currentIndex
        // Prefers the exact progress when present; e.g. 6.2 s into a 180 s track is past start, so
        // previous stays enabled even at index 0.
        val pastStart = isPastStart(
            progress.totalDurationInSeconds.toDouble(),
            progress.currentExactProgressInSeconds ?: progress.currentProgressInSeconds.toDouble()
        )
        // A flow-config track in the queue keeps next enabled even on the last item.
        val hasFlowConfigTrack = deezerPlayer.queue.getItems().any {
            it.playingContext.contextType == DeezerContextType.FLOW_CONFIG
        }

        // First value enables previous, second enables next; repeat enables both.
        SkipControlsState(
            currentIndex > 0 || pastStart || isRepeatEnabled,
            hasFlowConfigTrack || currentIndex < tracks.lastIndex || isRepeatEnabled
        )
    }

    /**
     * Every playback error is logged, passed on to subscribers and handed to
     * DeezerHandleErrorUseCase together with the state at that moment.
     */
    private val _playerError = callbackFlow<DeezerPlayerError> {
        val callback = getCallback<DeezerPlayerExceptionContext> { exceptionContext ->
            scope.launch {
                // Launched because handleError suspends and the callback does not; bufferingErrors
                // lets the use case feed playerStateFlow.
                handleErrorUseCase.handleError(exceptionContext, deezerPlayer.getPlaybackState().toPlayerState(), bufferingErrors)
            }

            logger.reportError(exceptionContext.exception, null)
            trySend(DeezerPlayerError(exceptionContext.exception.message ?: "", exceptionContext.exception))
        }

        deezerPlayer.fetchPlaybackError(callback)

        awaitClose { deezerPlayer.removePlaybackErrorCallback(callback) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 0)

    /**
     * Failures from SDK callbacks created by callbackFor and getCallback are emitted here.
     */
    private val errorEvents = MutableSharedFlow<DeezerPlayerError>()

    private val combinedErrors = merge(errorEvents, _playerError)

    /**
     * False while more pages of the started list are expected; addToQueue uses it to decide
     * whether appended tracks must wait in pendingTracks.
     */
    private var canPlay = false
    /**
     * Appended tracks held back until canPlay becomes true; cleared by clearQueue.
     */
    private val pendingTracks = mutableListOf<RawTrack>()

    init {
        deezerPlayer.settings.setCacheEnabled(true)

        if (DeviceUtils.isTvDevice(context)) {
            // 250 MB
            deezerPlayer.settings.reserveCache(262144000L)
        }

        // collectLatest runs as long as the scope lives; focus actions other than PLAY and PAUSE
        // are ignored.
        scope.launch {
            audioFocusController.onAudioFocusChange.collectLatest { value ->
                when (value) {
                    AudioFocusAction.PLAY -> play()
                    AudioFocusAction.PAUSE -> pause()
                    else -> {}
                }
            }
        }
    }

    /**
     * Abandoning focus is optional so that a focus-driven pause does not give the focus up.
     */
    override fun pause(abandonAudioFocus: Boolean) {
        deezerPlayer.pause()

        if (abandonAudioFocus) {
            audioFocusController.abandonFocus()
        }
    }

    /**
     * Example: with canPlay false, adding [a, b] at the end with hasNextPage null puts them in
     * pendingTracks; a later call with hasNextPage false sets canPlay, inserts its own tracks,
     * then appends a and b and clears the list.
     */
    override suspend fun addToQueue(tracks: List<RawTrack>, asNext: Boolean, hasNextPage: Boolean?) {
        // With an audiobook in the queue or an empty queue the tracks replace the queue
        if (hasAudiobookMedia() || _currentQueue.first().isEmpty()) {
            val playable = tracks.toTrackListPlayable()
            if (playable.tracks.isNotEmpty()) {
                playPlayableAt(playable, 0)
                play()
            }

            return
        }

        // A known page state overrides canPlay; null leaves the previous value.
        hasNextPage?.let { canPlay = !it }

        if (!asNext && hasNextPage == null && !canPlay) {
            pendingTracks.addAll(tracks)

            return
        }

        addTrackList(trackList = tracks, asNext = asNext)

        // Pending tracks are flushed only after the current tracks were inserted, so they land
        // behind them.
        if (!canPlay || pendingTracks.isEmpty()) return

        addTrackList(trackList = pendingTracks, asNext = false)
        pendingTracks.clear()
    }

    override val playerProgress: Flow<PlayerProgress> = _playerProgress

    override val isShuffleEnabled: Flow<Boolean> = _isShuffleEnabled

    override val exactPlayerProgress: Flow<PlayerProgress> = _exactPlayerProgress

    /**
     * Registers an SDK limitation listener and emits Unit each time it fires; the listener is
     * removed when collection stops.
     */
    override fun subscribeOnPlayerLimitation(): Flow<Unit> = channelFlow {
        val listener = DeezerPlayerLimitationListener { trySend(Unit) }

        deezerPlayer.addLimitationListener(listener)

        awaitClose {
            deezerPlayer.removeLimitationListener(listener)
        }
    }.flatMapLatest { flowOf(it) }

    override suspend fun setPlaybackSpeed(playbackSpeed: Float) {
        deezerPlayer.setPlaybackSpeed(playbackSpeed)
    }

    override val error: Flow<DeezerPlayerError> = combinedErrors

    override val playerState: Flow<DeezerPlayerState> = playerStateFlow

    override fun stop() {
        paginationHandler.get().clear()
    }

    /**
     * Example: in a 200 s track, seeking to 199.5 s leaves less than one second, so the player
     * skips to the next track instead of seeking.
     */
    override fun seekTo(progress: Duration) {
        logger.log(message = "seekTo: $progress")

        if (deezerPlayer.getDuration() - progress.toDouble(DurationUnit.SECONDS) < 1) {
            deezerPlayer.next()
            return
        }

        deezerPlayer.seek(progress.toDouble(DurationUnit.SECONDS))
    }

    override fun toggleShuffle() {
        applyShuffle(shuffleMode = !deezerPlayer.queue.isShuffled)
    }

    override val currentRepeatMode: Flow<RepeatMode> = _currentRepeatMode

    override val currentQueueIndex: Flow<Int> = _currentQueueIndex

    /**
     * Ended, idle and buffering all restart through play, so audio focus is requested first; other
     * states do nothing.
     */
    override fun togglePlayPause() {
        when (deezerPlayer.getPlaybackState().toPlayerState()) {
            DeezerPlayerState.PLAYING -> pause()
            DeezerPlayerState.IDLE,
            DeezerPlayerState.ENDED,
            DeezerPlayerState.PAUSED,
            DeezerPlayerState.BUFFERING -> play()
            else -> {}
        }
    }

    override val skipControlsState: Flow<SkipControlsState> = _skipControlsState

    /**
     * While the pagination handler is fetching a page, the skip is dropped.
     */
    override suspend fun next() {
        paginationHandler.get().takeIf { it.isFetchActive() }?.let { return }

        deezerPlayer.next()
    }

    /**
     * Cycles through the SDK's repeat modes in list order, wrapping to the first: with modes [A,
     * B, C] and current C, index 3 is out of range so A is chosen; an unknown current mode also
     * yields the first.
     */
    override fun toggleRepeatMode() {
        val queue = deezerPlayer.queue
        val currentRepeatMode = queue.repeatMode
        val repeatModes = queue.getRepeatModes()
        val nextIndex = (repeatModes.indexOf(currentRepeatMode) + 1).takeIf { it < repeatModes.size }
        val newRepeatMode = repeatModes.getOrNull(nextIndex ?: 0)

        if (newRepeatMode != null && newRepeatMode != currentRepeatMode) {
            queue.setRepeatMode(newRepeatMode)
        }
    }

    /**
     * Without granted audio focus the player is not started and nothing is reported back.
     */
    override fun play() {
        if (audioFocusController.requestFocus()) {
            deezerPlayer.play()
        }
    }

    /**
     * More than five seconds into a track longer than five seconds, previous restarts the track
     * instead of going back.
     */
    override suspend fun previous() {
        if (isPastStart(deezerPlayer.getDuration(), deezerPlayer.getCurrentPosition())) {
            seekTo(Duration.ZERO)
            return
        }

        deezerPlayer.previous()
    }

    override val currentQueue: Flow<List<RawTrack>> = _currentQueue

    override fun setRepeatMode(repeatMode: RepeatMode) {
        deezerPlayer.queue.setRepeatMode(repeatMode.toDeezerRepeatMode())
    }

    /**
     * Stops playback and pagination; the queue itself is left in place.
     */
    override fun release() {
        pause()
        paginationHandler.get().clear()
    }

    /**
     * Re-sends the current track so metadata is fetched again even though the track did not
     * change.
     */
    override suspend fun invalidateCurrentTrackMetadata() {
        trackChangeEvents.emit(_currentPlayingTrack.firstOrNull())
    }

    override val currentPlayingTrack: Flow<RawTrack?> = _currentPlayingTrack

    /**
     * Every start resets the speed to normal; flow playback and list playback then take separate
     * paths, and shuffle is applied last if requested and not already on.
     */
    override suspend fun start(
        playable: MediaPlayerPlayable.Deezer,
        initialIndex: Int,
        startPlayback: Boolean,
        flowConfigId: String?,
        isFlow: Boolean,
        shuffleMode: Boolean,
        progress: Duration?
    ) {
        deezerPlayer.setPlaybackSpeed(1.0f)

        // An id made only of digits starts the plain flow and the id is not passed on; any other
        // id is used as a flow config; both run in the scope, so start returns before the queue is
        // loaded.
        if (isFlow && flowConfigId != null) {
            if (TextUtils.isDigitsOnly(flowConfigId)) {
                startFlowPlayback(startPlayback = startPlayback)
            } else {
                startFlowMoodPlayback(flowConfigId = flowConfigId, startPlayback = startPlayback)
            }
        } else {
            // canPlay is true unless the list says another page follows.
            canPlay = playable.hasNextPage != true

            // The caller's index counts tracks with empty ids, which are left out of the player
            // queue; the index is shifted down by them.
            val fixedIndex = countUnplayableBefore(playable.queue, initialIndex)
            if (playable.queue.isNotEmpty()) {
                // Pagination stops before the queue is replaced. It is enabled again below only if
                // a next page follows; its cursor is the last track's id.
                paginationHandler.get().clear()
                playPlayableAt(playable.queue.toTrackListPlayable(), fixedIndex)
            }

            // goTo places the player at the start index and offset before play is requested.
            if (startPlayback) {
                goTo(fixedIndex, progress ?: Duration.ZERO)
                play()
            }

            // The pagination cursor is the id of the last track of the list, and it is set only
            // when hasNextPage is true.
            playable.queue.lastOrNull()?.id?.takeIf { playable.hasNextPage == true }?.let {
                DeezerPlayerPaginationConfig(playable.playingContext, it)
            }?.also { paginationHandler.get().enablePagination(it) }
        }

        if (shuffleMode && !deezerPlayer.queue.isShuffled) {
            applyShuffle(shuffleMode = true)
        }
    }

    /**
     * Indexes at or past the queue end complete at once without touching the player.
     */
    override suspend fun removeFromQueue(index: Int) {
        suspendCoroutine<Unit> { continuation ->
            if (queueSize() > index) {
                deezerPlayer.queue.removeAt(index, callbackFor(continuation))
            } else {
                continuation.resume(Unit)
            }
        }
    }

    override val currentPlayingTrackMetaData: Flow<Track?> = _currentPlayingTrackMetaData

    override fun fetchNextPage() = paginationHandler.get().fetchNextPage()

    /**
     * Moves one track by removing it and inserting the same playable again; e.g. in a queue of 5,
     * moving 1 to 3 removes index 1, leaving 4 items, then inserts at min(4, 3) = 3.
     */
    override suspend fun reorderTrack(startPosition: Int, endPosition: Int) {
        val tracks = _currentQueue.first()
        // Tracks missing from the cached queue or without a Deezer playable end the reorder with
        // no change.
        val track = tracks.getOrNull(startPosition) ?: return
        val playable = track.toDeezerPlayable() ?: return

        suspendCoroutine<Unit> { continuation ->
            val size = queueSize()
            if (size > startPosition && size > endPosition) {
                // Set just before removal so the queue callback for the shortened queue is
                // skipped.
                isReordering.set(true)
                deezerPlayer.queue.removeAt(startPosition, callbackFor(continuation))
            } else {
                continuation.resume(Unit)
            }
        }

        suspendCoroutine<Unit> { continuation ->
            val removed = isReordering.getAndSet(false)
            val size = queueSize()
            if (removed && size >= endPosition) {
                deezerPlayer.queue.insertPlayable(playable, callbackFor(continuation), min(size, endPosition))
            } else {
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Negative indexes are logged and ignored; shouldCallPlay is not read here.
     */
    override suspend fun goTo(index: Int, offset: Duration, shouldCallPlay: Boolean) {
        if (index < 0) {
            logger.log(message = "goTo index was < 0")
            return
        }

        // A negative offset counts back from the track end: for a 180 s track, -10 s gives 170 s.
        val realOffset = offset
            .takeIf { !offset.isNegative() }
            ?: (deezerPlayer.getDuration().seconds + offset)

        deezerPlayer.playAt(index, realOffset.toDouble(DurationUnit.SECONDS))
    }

    /**
     * Resets pagination and the pending list first, then removes items one by one from the last
     * index down so earlier indexes stay valid; e.g. size 4 with current 1 kept removes 3, 2 and
     * 0.
     */
    override suspend fun clearQueue(keepCurrentTrack: Boolean) {
        canPlay = false
        pendingTracks.clear()
        paginationHandler.get().clear()

        // Read once before removals; with keepCurrentTrack this index is the one skipped.
        val currentIndex = deezerPlayer.queue.currentIndex

        (queueSize() - 1 downTo 0)
            .filter { index -> !keepCurrentTrack || index != currentIndex }
            .forEach { index ->
                suspendCoroutine<Unit> { continuation -> deezerPlayer.queue.removeAt(index, callbackFor(continuation)) }
            }
    }

    /**
     * Empty or wholly unplayable lists are skipped without a call to the player.
     */
    private suspend fun addTrackList(trackList: List<RawTrack>, asNext: Boolean) {
        val playable = trackList.toTrackListPlayable()
        if (playable.tracks.isEmpty()) return

        suspendCoroutine<Unit> { continuation ->
            deezerPlayer.queue.insertPlayable(playable, callbackFor(continuation), insertIndex(asNext))
        }
    }

    /**
     * With currentIndex -1, asNext still inserts at 0; appending uses the current size as index.
     */
    private fun insertIndex(asNext: Boolean): Int {
        if (deezerPlayer.queue.getItems().isEmpty()) return 0
        if (asNext) return max(0, deezerPlayer.queue.currentIndex + 1)
        return queueSize()
    }

    private fun queueSize(): Int = deezerPlayer.queue.getItems().size

    // Shifts the index by the tracks before it that have no Deezer counterpart in the player queue
    private fun countUnplayableBefore(queue: List<RawTrack>, untilIndex: Int): Int {
        // Example: ids [a, "", b, "", c] with untilIndex 3 gives endIndex 3, one empty id among
        // the first three, so the result is 2.
        val endIndex = queue.lastIndex.coerceAtMost(untilIndex).coerceAtLeast(0)
        return untilIndex - queue.subList(0, endIndex).count { it.id.isEmpty() }
    }

    private suspend fun hasAudiobookMedia(): Boolean =
        _currentQueue.first().any { it.context.type == MediaType.AUDIOBOOK }

    /**
     * Both values are in seconds, as the player reports them; the track must be longer than five
     * seconds and more than five seconds in.
     */
    private fun isPastStart(duration: Double, currentPosition: Double): Boolean =
        duration > 5.0 && currentPosition > 5.0

    /**
     * Uses the queue's addPlayable with a start index, unlike insertPlayable in addTrackList and
     * reorderTrack; suspends until the SDK reports success or failure.
     */
    private suspend fun playPlayableAt(playable: DeezerPlayable, initialIndex: Int) {
        suspendCoroutine<Unit> { continuation ->
            deezerPlayer.queue.addPlayable(playable, callbackFor(continuation), initialIndex)
        }
    }

    /**
     * The shuffle flag is not set on an empty queue, so toggleShuffle and start do nothing then.
     */
    private fun applyShuffle(shuffleMode: Boolean) {
        val queue = deezerPlayer.queue
        if (!queue.isEmpty()) {
            queue.setShuffled(shuffleMode)
        }
    }

    // Resumes the continuation on success and on failure; failures are reported as errors
    private fun <T> callbackFor(continuation: Continuation<Unit>): DeezerCallback<T> = createCallback(
        { continuation.resume(Unit) },
        { exception ->
            scope.launch { errorEvents.emit(DeezerPlayerError(exception.message ?: "", exception)) }
            continuation.resume(Unit)
        }
    )

    /**
     * Failures are always reported to errorEvents; onFailure adds extra handling on top of that.
     */
    private fun <T> getCallback(
        onFailure: ((Exception) -> Unit)? = null,
        onSuccess: (T) -> Unit
    ): DeezerCallback<T> = createCallback(onSuccess) { exception ->
        scope.launch { errorEvents.emit(DeezerPlayerError(exception.message ?: "", exception)) }
        onFailure?.invoke(exception)
    }

    /**
     * Loads the given flow config as the whole queue at index 0 and starts playback if asked.
     */
    private fun startFlowMoodPlayback(flowConfigId: String, startPlayback: Boolean) {
        scope.launch {
            playPlayableAt(FlowConfigDeezerPlayable(flowConfigId), 0)

            if (startPlayback) {
                play()
            }
        }
    }

    /**
     * Same as above with the fixed flow playable instead of a config id.
     */
    private fun startFlowPlayback(startPlayback: Boolean) {
        scope.launch {
            playPlayableAt(FlowDeezerPlayable, 0)

            if (startPlayback) {
                play()
            }
        }
    }

    /**
     * Progress with a known duration passes through; otherwise the player is polled until it
     * reports a positive duration, and a newer progress value cancels that wait.
     */
    private fun Flow<PlayerProgress>.transformToValidPlayerProgress(): Flow<PlayerProgress> =
        transformLatest { progress ->
            if (progress.totalDurationInMillis > 0L) {
                emit(progress)
                return@transformLatest
            }

            // Wait until the player reports a duration
            var duration = deezerPlayer.getDuration()
            while (duration <= 0.0) {
                delay(hundredMillisDuration)
                duration = deezerPlayer.getDuration()
            }

            emit(progress.copy(totalDurationInMillis = duration.seconds.inWholeMilliseconds))
        }

    /**
     * Up to 3 repository fetches; the fetched track takes the raw track's context so it matches
     * the queue entry.
     */
    private suspend fun tryRefetchMusicTrack(rawTrack: RawTrack): Track? {
        var track: Track?
        var attempt = 0

        do {
            track = musicTrackRepository.fetchTrack(rawTrack.id).result().dataOrNull?.copy(context = rawTrack.context)
            // After each failed attempt, including the third, the loop waits before checking
            // again; a success skips the wait.
            delay(if (track == null) threeSecondsDuration.inWholeMilliseconds else 0L)
        } while (track == null && ++attempt < 3)

        if (track == null) {
            logger.log(message = "fetching meta data for track with id ${rawTrack.id} failed after 3 attempts")
        }

        return track
    }
}
