package de.elletec.plus.functionality.player.deezer.data.offline

import android.content.Context
import android.text.TextUtils
import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.common.a
import com.garlemex.sdk.player.api.DeezerPlayer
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
import de.elletec.plus.functionality.player.deezer.data.mapper.toShuffleEnabled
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
     * Set while a reordered track is out of the queue, so the queue callback at 122 drops the
     * in-between list that lacks the moved track. It is cleared before the track is inserted
     * again, so the final list still goes out.
     */
    private val isReordering = AtomicBoolean(false)
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    private val __playerState = callbackFlow<DeezerPlayerState> {
        val callback = getCallback<DeezerPlaybackState> {
            trySend(it.toPlayerState())
        }

        deezerPlayer.h(callback)
        // The current state is sent after registering, so a subscriber gets a value even if no
        // change ever arrives.
        send(deezerPlayer.playbackState.toPlayerState())

        awaitClose { deezerPlayer.k(callback) }
    }

    private val playbackStateEvents = MutableSharedFlow<DeezerPlaybackState>()

    /**
     * WhileSubscribed unregisters the player callback when nobody collects. replay = 1 hands late
     * subscribers the last state.
     */
    private val playerStateFlow = merge(__playerState, playbackStateEvents.map { it.toPlayerState() })
        .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
        .distinctUntilChanged()

    private val _currentQueue = callbackFlow<List<RawTrack>> {
        val callback = getCallback<List<TrackDeezerPlayable>> {
            if (!isReordering.get()) trySend(it.toRawTracks())
        }

        deezerPlayer.a().h(callback)
        send(deezerPlayer.a().j().toRawTracks())

        awaitClose { deezerPlayer.a().p(callback) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1).distinctUntilChanged()

    private val _currentQueueIndex = callbackFlow<Int> {
        fun sendQueueIndex() {
            // send suspends but the player callback does not, so each send runs in its own
            // coroutine.
            scope.launch { send(deezerPlayer.a().e()) }
        }

        // Both a media change and a queue change can move the current index, so either one
        // triggers a fresh read.
        val mediaCallback = getCallback<DeezerCurrentMedia> { sendQueueIndex() }
        val queueCallback = getCallback<List<TrackDeezerPlayable>> { sendQueueIndex() }

        deezerPlayer.b(mediaCallback)
        deezerPlayer.a().h(queueCallback)
        sendQueueIndex()

        awaitClose {
            deezerPlayer.e(mediaCallback)
            deezerPlayer.a().p(queueCallback)
        }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1).distinctUntilChanged()

    private val _currentPlayingTrack = callbackFlow<RawTrack?> {
        val callback = getCallback<DeezerCurrentMedia> { media ->
            media.b()?.toRawTrack()?.let { trySend(it) }
        }

        deezerPlayer.b(callback)
        val track = deezerPlayer.a().u().b()?.let {
            RawTrack(it.id, it.a(), it.b().toTrackContext())
        }

        send(track)

        awaitClose { deezerPlayer.e(callback) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1).distinctUntilChanged()

    private val trackChangeEvents = MutableSharedFlow<RawTrack?>()

    /**
     * mapLatest cancels a metadata fetch still running when the track changes. Audiobooks and a
     * missing track map to null.
     */
    private val _currentPlayingTrackMetaData = merge(_currentPlayingTrack.distinctUntilChanged(), trackChangeEvents)
        .mapLatest { track ->
            if (track == null || track.context.mediaType == MediaType.AUDIOBOOK) {
                null
            } else {
                tryRefetchMusicTrack(track)
            }
        }
        .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
        .distinctUntilChanged()

    private val _playerProgress = callbackFlow<PlayerProgress> {
        val callback = getCallback<DeezerPlayerProgress> { progress ->
            trySend(
                PlayerProgress(
                    progress.c().toInt(),
                    durationInMillis = progress.b().seconds.inWholeMilliseconds
                )
            )
        }

        deezerPlayer.n(callback)
        // duration is read as seconds, so 180.0 becomes 180000 ms. A zero duration is held back in
        // transformToValidPlayerProgress.
        val progress = PlayerProgress(
            deezerPlayer.currentPosition.toInt(),
            durationInMillis = deezerPlayer.duration.seconds.inWholeMilliseconds
        )

        send(progress)

        awaitClose { deezerPlayer.m(callback) }
    }.transformToValidPlayerProgress()
        .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
        .distinctUntilChanged()

    /**
     * Not shared: every collector runs its own 100 ms polling loop, which never ends until the
     * collector is cancelled.
     */
    private val _exactPlayerProgress = flow {
        while (true) {
            emit(
                PlayerProgress(
                    deezerPlayer.currentPosition.toInt(),
                    deezerPlayer.currentPosition,
                    deezerPlayer.duration.seconds.inWholeMilliseconds
                )
            )

            delay(100L)
        }
    }

    private val _isShuffleEnabled = callbackFlow<Boolean> {
        val callback = getCallback<DeezerShuffleState> {
            trySend(it.toShuffleEnabled())
        }

        deezerPlayer.a().t(callback)
        send(deezerPlayer.a().g())

        awaitClose { deezerPlayer.a().l(callback) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1).distinctUntilChanged()

    private val _currentRepeatMode = callbackFlow<RepeatMode> {
        val callback = getCallback<DeezerRepeatMode> {
            trySend(it.toRepeatMode())
        }

        deezerPlayer.a().s(callback)
        send(deezerPlayer.a().repeatMode.toRepeatMode())

        awaitClose { deezerPlayer.a().o(callback) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1).distinctUntilChanged()

    private val _skipControlsState = combine(
        _currentQueue,
        _currentQueueIndex,
        _currentRepeatMode,
        _playerProgress
    ) { tracks, _, repeatMode, progress ->
        val isRepeatEnabled = repeatMode != RepeatMode.NONE
        // The combined index only triggers a recompute. The value used is read from the player at
        // that moment.
        val currentIndex = deezerPlayer.a().e()
        val pastStart = isPastStart(progress.totalDurationInSeconds, progress.currentExactProgressInSeconds)
        val hasFlowConfigTrack = deezerPlayer.a().j().any {
            it.b().b() == DeezerContextType.FLOW_CONFIG
        }

        // Previous is enabled after the first track, past the first 5 s, or with repeat on. Next
        // is enabled before the last track, with repeat on, or when any queued track has a
        // FLOW_CONFIG context.
        SkipControlsState(
            currentIndex > 0 || pastStart || isRepeatEnabled,
            hasFlowConfigTrack || currentIndex < tracks.lastIndex || isRepeatEnabled
        )
    }

    private val _playerError = callbackFlow<DeezerPlayerError> {
        val callback = getCallback<DeezerPlayerExceptionContext> { exceptionContext ->
            scope.launch {
                handleErrorUseCase(exceptionContext)
            }

            logger.logException(exceptionContext.a(), null)
            // A null exception message is reported as an empty string.
            trySend(DeezerPlayerError(exceptionContext.a().message ?: "", exceptionContext.a()))
        }

        deezerPlayer.f(callback)

        awaitClose { deezerPlayer.l(callback) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 0)

    private val errorEvents = MutableSharedFlow<DeezerPlayerError>()

    private val combinedErrors = merge(errorEvents, _playerError)

    private var canPlay = false
    private val pendingTracks = mutableListOf<Track>()

    init {
        deezerPlayer.c().b(true)

        if (DeviceUtils.isTvDevice(context)) {
            // 250 MB
            deezerPlayer.c().a(262144000L)
        }

        scope.launch {
            // Focus changes drive play and pause. Any other focus action leaves playback as it is.
            audioFocusController.onAudioFocusChange.collectLatest { value ->
                when (value) {
                    AudioFocusAction.PLAY -> play()
                    AudioFocusAction.PAUSE -> pause()
                    else -> {}
                }
            }
        }
    }

    override fun pause(abandonAudioFocus: Boolean) {
        deezerPlayer.pause()

        if (abandonAudioFocus) {
            audioFocusController.abandonFocus()
        }
    }

    override suspend fun addToQueue(tracks: List<Track>, asNext: Boolean, hasNextPage: Boolean?) {
        // With an audiobook in the queue or an empty queue the tracks replace the queue
        if (hasAudiobookMedia() || _currentQueue.first().isEmpty()) {
            val playable = tracks.toTrackListPlayable()
            if (playable.a().isNotEmpty()) {
                playPlayableAt(playable, 0)
                play()
            }

            return
        }

        // A non-null hasNextPage updates canPlay: true means more pages follow, and false means
        // this is the last page.
        hasNextPage?.let { canPlay = !it }

        // A plain append with no page information while more pages are due is held in
        // pendingTracks. For example, a start with hasNextPage true sets canPlay false, and a user
        // append then waits here. A later call with hasNextPage false sets canPlay true, adds its
        // page, and then adds the held tracks after it.
        if (!asNext && hasNextPage == null && !canPlay) {
            pendingTracks.addAll(tracks)

            return
        }

        addTrackList(trackList = tracks, asNext = asNext)

        // Held tracks go in only after the last page is known, so they end up behind the whole
        // paged list.
        if (!canPlay || pendingTracks.isEmpty()) return

        addTrackList(trackList = pendingTracks, asNext = false)
        pendingTracks.clear()
    }

    override val playerProgress: Flow<PlayerProgress> = _playerProgress

    override val isShuffleEnabled: Flow<Boolean> = _isShuffleEnabled

    override val exactPlayerProgress: Flow<PlayerProgress> = _exactPlayerProgress

    override fun subscribeOnPlayerLimitation(): Flow<Unit> = channelFlow {
        val listener = getCallback<Any?> { trySend(Unit) }

        deezerPlayer.j(listener)

        awaitClose {
            deezerPlayer.i(listener)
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

    override fun seekTo(progress: Duration) {
        logger.log(message = "seekTo: $progress")

        // A seek that lands within the last second skips to the next track. With a 200 s duration,
        // seeking to 199.5 s calls next(). Both values are in seconds.
        if (deezerPlayer.duration - progress.toDouble(DurationUnit.SECONDS) < 1) {
            deezerPlayer.next()
            return
        }

        deezerPlayer.seek(progress.toDouble(DurationUnit.SECONDS))
    }

    override fun toggleShuffle() {
        applyShuffle(shuffleMode = !deezerPlayer.a().g())
    }

    override val currentRepeatMode: Flow<RepeatMode> = _currentRepeatMode

    override val currentQueueIndex: Flow<Int> = _currentQueueIndex

    override fun togglePlayPause() {
        when (deezerPlayer.playbackState.toPlayerState()) {
            DeezerPlayerState.PLAYING -> pause()
            DeezerPlayerState.IDLE,
            DeezerPlayerState.ENDED,
            DeezerPlayerState.PAUSED,
            DeezerPlayerState.BUFFERING -> play()
            else -> {}
        }
    }

    /**
     * Any state not listed here leaves playback unchanged.
     */
    override val skipControlsState: Flow<SkipControlsState> = _skipControlsState

    override suspend fun next() {
        // next() is ignored while a pagination fetch is active.
        paginationHandler.get().takeIf { it.isFetchActive() }?.let { return }

        deezerPlayer.next()
    }

    override fun toggleRepeatMode() {
        val queue = deezerPlayer.a()
        val currentRepeatMode = queue.repeatMode
        val repeatModes = queue.m()
        // Cycles through the modes the player offers and wraps around. With modes [A, B, C], C
        // moves to A. A mode not in the list gives indexOf -1 and therefore the first mode.
        val nextIndex = (repeatModes.indexOf(currentRepeatMode) + 1).takeIf { it < repeatModes.size }
        val newRepeatMode = repeatModes.getOrNull(nextIndex ?: 0)

        if (newRepeatMode != null && newRepeatMode != currentRepeatMode) {
            queue.r(newRepeatMode)
        }
    }

    override fun play() {
        // Playback starts only when audio focus is granted.
        if (audioFocusController.requestFocus()) {
            deezerPlayer.play()
        }
    }

    override suspend fun previous() {
        // Past the first 5 s, previous restarts the current track instead of going back.
        if (isPastStart(deezerPlayer.duration, deezerPlayer.currentPosition)) {
            seekTo(Duration.ZERO)
            return
        }

        deezerPlayer.previous()
    }

    override val currentQueue: Flow<List<RawTrack>> = _currentQueue

    override fun setRepeatMode(repeatMode: RepeatMode) {
        deezerPlayer.a().r(repeatMode.toDeezerRepeatMode())
    }

    override fun release() {
        pause()
        paginationHandler.get().stop()
    }

    /**
     * Emitting the current track again bypasses the distinctUntilChanged on the track flow,
     * forcing a new metadata fetch for the same track.
     */
    override suspend fun invalidateCurrentTrackMetadata() {
        trackChangeEvents.emit(_currentPlayingTrack.firstOrNull())
    }

    override val currentPlayingTrack: Flow<RawTrack?> = _currentPlayingTrack

    override suspend fun start(
        playable: MediaPlayerPlayable.Deezer,
        initialIndex: Int,
        startPlayback: Boolean,
        flowConfigId: String?,
        isFlow: Boolean,
        shuffleMode: Boolean,
        progress: Duration?
    ) {
        // Every start resets the speed to 1.0.
        deezerPlayer.setPlaybackSpeed(1.0f)

        if (isFlow && flowConfigId != null) {
            if (TextUtils.isDigitsOnly(flowConfigId)) {
                // The flow starts are launched and return at once, so start() does not wait for
                // them to load.
                startFlowPlayback(startPlayback = startPlayback)
            } else {
                startFlowMoodPlayback(flowConfigId = flowConfigId, startPlayback = startPlayback)
            }
        } else {
            // Playback counts as complete only when no further page is expected.
            canPlay = playable.hasNextPage != true

            // Tracks without a Deezer id never reach the player queue, so the index shifts down by
            // those before it. For tracks [A(no id), B, C(no id), D] and initialIndex 3, two are
            // skipped, giving 1, which is D in [B, D].
            val fixedIndex = countUnplayableBefore(playable.tracks, initialIndex)
            if (playable.tracks.isNotEmpty()) {
                // Pagination stops before the queue is replaced. It is enabled again below only if
                // the last track carries a pagination url.
                paginationHandler.get().stop()
                playPlayableAt(playable.tracks.toTrackListPlayable(), fixedIndex)
            }

            if (startPlayback) {
                goTo(fixedIndex, progress ?: Duration.ZERO)
                play()
            }

            playable.tracks.lastOrNull()?.paginationUrl?.let {
                DeezerPlayerPaginationConfig(playable.id, it)
            }?.also { paginationHandler.get().enablePagination(it) }
        }

        if (shuffleMode && !deezerPlayer.a().g()) {
            applyShuffle(shuffleMode = true)
        }
    }

    override suspend fun removeFromQueue(index: Int) {
        suspendCoroutine<Unit> { continuation ->
            if (queueSize() > index) {
                deezerPlayer.a().n(index, callbackFor(continuation))
            } else {
                continuation.resume(Unit)
            }
        }
    }

    override val currentPlayingTrackMetaData: Flow<Track?> = _currentPlayingTrackMetaData

    override suspend fun reorderTrack(startPosition: Int, endPosition: Int) {
        val tracks = _currentQueue.first()
        val track = tracks.getOrNull(startPosition) ?: return
        val playable = track.toDeezerPlayable() ?: return

        suspendCoroutine<Unit> { continuation ->
            val size = queueSize()
            if (size > startPosition && size > endPosition) {
                isReordering.set(true)
                deezerPlayer.a().n(startPosition, callbackFor(continuation))
            } else {
                continuation.resume(Unit)
            }
        }

        suspendCoroutine<Unit> { continuation ->
            isReordering.set(false)
            val size = queueSize()
            if (size > endPosition) {
                deezerPlayer.a().i(playable, callbackFor(continuation), min(size, endPosition))
            } else {
                continuation.resume(Unit)
            }
        }
    }

    override suspend fun goTo(index: Int, offset: Duration, shouldCallPlay: Boolean) {
        if (index < 0) {
            // A negative index is logged and ignored.
            logger.log(message = "goTo index was < 0")
            return
        }

        // A negative offset counts back from the end. With a 200 s duration, -10 s starts at 190
        // s.
        val realOffset = offset
            .takeIf { !offset.isNegative() }
            ?: (deezerPlayer.duration.seconds + offset)

        deezerPlayer.g(index, realOffset.toDouble(DurationUnit.SECONDS))
    }

    override suspend fun clearQueue(keepCurrentTrack: Boolean) {
        // Clearing also drops held tracks and the pagination state, so later appends are no longer
        // buffered.
        canPlay = false
        pendingTracks.clear()
        paginationHandler.get().stop()

        val currentIndex = deezerPlayer.a().e()

        (queueSize() downTo 0)
            .filter { index -> !keepCurrentTrack || index != currentIndex }
            .forEach { index ->
                suspendCoroutine<Unit> { continuation -> deezerPlayer.a().n(index, callbackFor(continuation)) }
            }
    }

    private suspend fun addTrackList(trackList: List<Track>, asNext: Boolean) {
        val playable = trackList.toTrackListPlayable()
        if (playable.a().isEmpty()) return

        suspendCoroutine<Unit> { continuation ->
            deezerPlayer.a().i(playable, callbackFor(continuation), insertIndex(asNext))
        }
    }

    private fun insertIndex(asNext: Boolean): Int {
        if (deezerPlayer.a().j().isEmpty()) return 0
        // Right after the current track; max turns an index of -1 into position 0.
        if (asNext) return max(0, deezerPlayer.a().e() + 1)
        return queueSize()
    }

    private fun queueSize(): Int = deezerPlayer.a().j().size

    // Shifts the index by the tracks before it that have no Deezer counterpart in the player queue
    private fun countUnplayableBefore(queue: List<Track>, untilIndex: Int): Int {
        // An untilIndex past the end is capped for counting only. The subtraction still starts
        // from untilIndex.
        val endIndex = queue.lastIndex.coerceAtMost(untilIndex).coerceAtLeast(0)
        return untilIndex - queue.subList(0, endIndex).count { it.deezerId == null }
    }

    private suspend fun hasAudiobookMedia(): Boolean =
        _currentQueue.first().any { it.context.mediaType == MediaType.AUDIOBOOK }

    private fun isPastStart(duration: Double, currentPosition: Double): Boolean =
        duration > 5.0 && currentPosition > 5.0

    private suspend fun playPlayableAt(playable: DeezerPlayable, initialIndex: Int) {
        suspendCoroutine<Unit> { continuation ->
            deezerPlayer.a().q(playable, callbackFor(continuation), initialIndex)
        }
    }

    private fun applyShuffle(shuffleMode: Boolean) {
        val queue = deezerPlayer.a()
        if (queue.k()) {
            queue.f(shuffleMode)
        }
    }

    // Resumes the continuation on success and on failure; failures are reported as errors
    private fun <T> callbackFor(continuation: Continuation<Unit>): DeezerCallback<T> = a(
        { continuation.resume(Unit) },
        { exception ->
            errorEvents.tryEmit(DeezerPlayerError(exception.message ?: "", exception))
            // The continuation resumes on failure too, so a suspended caller never waits forever
            // for a failed player call.
            continuation.resume(Unit)
        }
    )

    private fun <T> getCallback(
        onFailure: ((Exception) -> Unit)? = null,
        onSuccess: (T) -> Unit
    ): DeezerCallback<T> = a(onSuccess) { exception ->
        errorEvents.tryEmit(DeezerPlayerError(exception.message ?: "", exception))
        onFailure?.invoke(exception)
    }

    private fun startFlowMoodPlayback(flowConfigId: String, startPlayback: Boolean) {
        scope.launch {
            playPlayableAt(FlowConfigDeezerPlayable(flowConfigId), 0)

            if (startPlayback) {
                play()
            }
        }
    }

    private fun startFlowPlayback(startPlayback: Boolean) {
        scope.launch {
            playPlayableAt(FlowDeezerPlayable, 0)

            if (startPlayback) {
                play()
            }
        }
    }

    /**
     * transformLatest drops a wait for the duration as soon as a newer progress value arrives.
     */
    private fun Flow<PlayerProgress>.transformToValidPlayerProgress(): Flow<PlayerProgress> =
        transformLatest { progress ->
            if (progress.durationInMillis > 0L) {
                emit(progress)
                return@transformLatest
            }

            // Wait until the player reports a duration
            var duration = deezerPlayer.duration
            while (duration <= 0.0) {
                delay(DURATION_POLL_INTERVAL)
                duration = deezerPlayer.duration
            }

            emit(progress.copy(durationInMillis = duration.seconds.inWholeMilliseconds))
        }

    private suspend fun tryRefetchMusicTrack(rawTrack: RawTrack): Track? {
        var track: Track?
        var attempt = 0

        do {
            track = musicTrackRepository.getTrack(rawTrack.id).result().data?.copy(context = rawTrack.context)
            // The wait follows every failed attempt, including the third. The fetched track takes
            // the context of the raw track.
            delay(if (track == null) TRACK_REFETCH_DELAY.inWholeMilliseconds else 0L)
        } while (track == null && ++attempt < 3)

        if (track == null) {
            logger.log(message = "fetching meta data for track with id ${rawTrack.id} failed after 3 attempts")
        }

        return track
    }
}
