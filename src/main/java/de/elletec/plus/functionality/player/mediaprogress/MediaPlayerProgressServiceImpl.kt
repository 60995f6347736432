/*
 * Reports playback progress of audiobook, podcast and video media to audiobook, remote and offline
 * progress stores. startMonitoringPlayerProgress combines player progress, metadata and
 * end-of-content signals into one snapshot held in progressState. Two triggers then send that
 * snapshot: a timer that ticks only while audiobook-like media plays, and manual seek events.
 * sendProgress checks login and routes by metadata kind. A 401 reply starts a token refresh, and
 * stop() runs if the refresh fails; stop() cancels monitoring, sends the last snapshot once, then
 * clears it.
 */
package de.elletec.plus.functionality.player.mediaprogress

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.result
import de.elletec.plus.framework.utils.isAnyOf
import de.elletec.plus.functionality.audiobooks.listenprogress.UpdateAudiobooksListenProgressUseCase
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.player.mediaprogress.abstractions.MediaPlayerProgressService
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import de.elletec.plus.functionality.player.mediaprogress.entities.toMediaEventViewProgress
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import java.net.HttpURLConnection
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

@Singleton
class MediaPlayerProgressServiceImpl @Inject constructor(
    private val updateAudiobooksListenProgressUseCase: UpdateAudiobooksListenProgressUseCase,
    private val updateRemoteMediaProgressUseCaseV3: UpdateRemoteMediaProgressUseCaseV3,
    private val updateOfflineMediaProgressUseCase: UpdateOfflineMediaProgressUseCase,
    private val connectivityStateUseCase: GetConnectivityStateUseCase,
    private val getVerifiedAccessTokenUseCase: GetVerifiedAccessTokenUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val logger: Logger,
) : MediaPlayerProgressService {

    /**
     * The single running monitoring coroutine; it is replaced on each start and nulled by stop().
     */
    private var monitoringJob: Job? = null
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
     * children.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * Has no replay or buffer, so an event emitted while nothing collects (monitoring not started)
     * is dropped.
     */
    private val progressChangedEvents = MutableSharedFlow<Unit>()
    /**
     * Latest progress snapshot; null until progress with a positive total duration and non-null
     * metadata has arrived, and again after stop().
     */
    private val progressState = MutableStateFlow<MediaPlayerProgress?>(null)

    private suspend fun updateOfflineProgress(
        mediaEventViewProgress: MediaEventViewProgress,
        isOnline: Boolean,
    ) {
        // Always stored locally; isSynced records whether the caller found the device online at
        // that moment.
        updateOfflineMediaProgressUseCase.updateProgress(
            progress = mediaEventViewProgress,
            isSynced = isOnline,
        )
    }

    private suspend fun tryTokenRefresh() {
        val tokenResult = getVerifiedAccessTokenUseCase(
            refreshTokenIfInvalid = true,
        )
        // Only a failed refresh ends monitoring; a successful one lets the next send use the new
        // token.
        if (tokenResult is LoadEvent.Error) {
            stop()
        }
    }

    private suspend fun handleLoadResult(
        updateProgress: LoadEvent<*>,
    ) {
        // if not logged anymore stop work
        if (updateProgress is LoadEvent.Error) {
            updateProgress.error.let {
                // Only a server error with status 401 is acted on; any other error or a non-error
                // event is ignored.
                if (it is CoreError.Api.ServerError && it.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    tryTokenRefresh()
                    return
                }
            }
        }
    }

    // Re-emits the latest upstream value on every tick of the given interval
    private fun <T> Flow<T>.emitEvery(every: Duration): Flow<T> {
        // Emits at once and then after each delay, so the first tick does not wait a full
        // interval.
        val tickerFlow = flow {
            while (true) {
                emit(Unit)
                delay(every)
            }
        }
        // combine re-emits the last upstream value on every tick, even after the upstream has
        // completed; with 30 seconds the value comes out at 0, 30, 60 seconds and so on.
        return combine(this, tickerFlow) { value, _ -> value }
    }

    private fun titleRrn(
        deezer: MediaPlayerMetaData.Deezer,
    ) = "rrn:audiobooks:deezer:title:${deezer.track.context.id}"

    private fun chapterRrn(
        deezer: MediaPlayerMetaData.Deezer,
    ) = "rrn:audiobooks:deezer:chapter:${deezer.track.id}"

    private fun PlayerProgress.isNearEnd(): Boolean {
        // A negative total is treated as zero, so it never counts as near the end.
        val total = totalDurationInSeconds.coerceAtLeast(0)
        // True when ten seconds or less remain, e.g. total 600 and current 592 leaves 8; a
        // position past the total also counts.
        return total - currentProgressInSeconds <= 10 && total > 0
    }

    private fun MediaPlayerMetaData.isAudiobook(): Boolean =
        when (this) {
            is MediaPlayerMetaData.CbcPlayer -> this.cbcTrack.cbcStreamType
                .isAnyOf(
                    CbcStreamType.AUDIOBOOK,
                    CbcStreamType.PODCAST,
                    CbcStreamType.VOD_SHOWS,
                    CbcStreamType.VOD_SERIES,
                    CbcStreamType.VOD,
                )
            is MediaPlayerMetaData.Deezer -> this.track.context.type.isAnyOf(MediaType.AUDIOBOOK)
        }


    private fun PlayerProgress.hasPlayed(): Boolean {
        // A zero or negative total duration means the player has not reported real media yet, and
        // such samples are filtered out.
        return totalDurationInSeconds > 0
    }

    private suspend fun sendCbcProgress(
        mediaPlayerMetaData: MediaPlayerMetaData.CbcPlayer,
        isWatchProgressCompleted: Boolean,
        progressInSeconds: Int,
        totalDurationInSeconds: Int,
    ) {
        val mediaEventViewProgress = mediaPlayerMetaData.cbcTrack.toMediaEventViewProgress(
            lastProgressInSeconds = progressInSeconds,
            totalDurationInSeconds = totalDurationInSeconds,
            completed = isWatchProgressCompleted,
        )

        // AUDIOBOOK goes to the audiobook store; podcast and VOD types go to the offline and
        // remote stores; live types are only logged.
        when (mediaPlayerMetaData.cbcTrack.cbcStreamType) {
            CbcStreamType.AUDIOBOOK -> {
                val id = mediaPlayerMetaData.cbcTrack.id
                val parentId = mediaPlayerMetaData.cbcTrack.parentId
                sendAudiobookProgress(progressInSeconds, id, parentId)
            }
            CbcStreamType.PODCAST,
            CbcStreamType.VOD_SHOWS,
            CbcStreamType.VOD_SERIES,
            CbcStreamType.VOD,
            -> {
                // Connectivity is read once per send; a null state is treated as offline.
                val isOnline = connectivityStateUseCase.observeConnectivityState().first() ?: false
                updateOfflineProgress(mediaEventViewProgress, isOnline)
                // The remote send is skipped offline; the local record then keeps isSynced false.
                if (isOnline) {
                    sendProgressV3(mediaEventViewProgress)
                }
            }
            CbcStreamType.RADIO,
            CbcStreamType.LIVE_STREAM,
            CbcStreamType.LIVE_EVENT,
            CbcStreamType.FAST_CHANNEL,
            -> logger.e(null, "sendCbcProgress was called for invalid stream type: ${mediaPlayerMetaData.cbcTrack.cbcStreamType}")
        }
    }

    private suspend fun sendDeezerProgress(
        mediaPlayerMetaData: MediaPlayerMetaData.Deezer,
        progressInSeconds: Int,
    ) {
        // Only Deezer tracks whose context type is AUDIOBOOK are reported; any other type is
        // silently skipped.
        when (mediaPlayerMetaData.track.context.type) {
            MediaType.AUDIOBOOK ->
                sendAudiobookProgress(
                    progressInSeconds,
                    chapterRrn(mediaPlayerMetaData),
                    titleRrn(mediaPlayerMetaData),
                )

            else -> {
            }
        }
    }

    private suspend fun sendAudiobookProgress(
        progressInSeconds: Int,
        id: String,
        parentId: String?,
    ) {
        // Without a parent (title) id nothing is sent at all.
        if (parentId != null) {
            updateAudiobooksListenProgressUseCase.updateProgress(
                audioBookRrn = parentId,
                chapterRrn = id,
                duration = progressInSeconds.seconds,
            ).onEach {
                // first() waits for the first event only, passes it to handleLoadResult and then
                // ends collection.
                handleLoadResult(it)
            }.first()
        }
    }

    private fun sendProgressOnce() {
        // The snapshot is read now, before the launch, so stop() can null the state right after
        // without losing it.
        progressState.value?.let { progress ->
            scope.launch {
                sendProgress(progress)
            }
        }
    }

    private suspend fun sendProgressV3(
        mediaEventViewProgress: MediaEventViewProgress,
    ) {
        updateRemoteMediaProgressUseCaseV3.sendProgress(
            mediaProgress = mediaEventViewProgress,
        ).result().also {
            handleLoadResult(it)
        }
    }

    override fun startMonitoringPlayerProgress(
        playbackFinished: Flow<Unit>,
        endOfActualContentReached: Flow<Boolean>,
        mediaPlayerMetaData: Flow<MediaPlayerMetaData?>,
        playerProgress: Flow<PlayerProgress>,
        playerState: Flow<Boolean>,
        sendInterval: Duration,
        enableMonitorCompletedStatus: Boolean,
    ) {
        // Cancels any previous session first so only one set of collectors writes progressState.
        monitoringJob?.cancel()

        // Ticks run only for audiobook-like metadata and only while playerState is true; pausing
        // switches to an empty flow, which stops the ticks.
        val filteredPlaybackProgress = mediaPlayerMetaData
            .filterNotNull()
            .filter { it.isAudiobook() }
            .buffer(1)
            .flatMapLatest { playerState }
            .flatMapLatest { isPlaying ->
                if (isPlaying) flowOf(Unit).emitEvery(sendInterval) else emptyFlow()
            }

        // The initial false lets combine emit before the content ever signals its cut mark.
        val contentCutMarkReached = endOfActualContentReached
            .onStart { emit(false) }
        // distinctUntilChanged passes only flips of the near-end flag, not every progress sample.
        val playerProgressReachedTheEnd = playerProgress
            .map { it.isNearEnd() }
            .onStart { emit(false) }
            .distinctUntilChanged()

        // When enableMonitorCompletedStatus is false only the cut mark feeds this, but completion
        // is forced false below anyway.
        val contentEndReached = combine(
            contentCutMarkReached,
            if (enableMonitorCompletedStatus) {
                playerProgressReachedTheEnd
            } else {
                flowOf(false)
            },
        ) { isCutMarkReached, isEndReached ->
            isCutMarkReached || isEndReached
        }.distinctUntilChanged()

        monitoringJob = scope.launch {
            launch {
                // Waits for the first finish signal; stop() then cancels this whole job, including
                // this child.
                playbackFinished.first()
                stop()
            }
            launch {
                // Needs a progress sample with a positive total, non-null metadata and an end flag
                // before the first snapshot exists.
                combine(
                    playerProgress.filter { it.hasPlayed() },
                    mediaPlayerMetaData.filterNotNull(),
                    contentEndReached,
                ) { progress, metaData, isEndReached ->
                    MediaPlayerProgress(
                        progressInSeconds = progress.currentProgressInSeconds,
                        isWatchProgressCompleted = enableMonitorCompletedStatus && isEndReached,
                        totalDurationInSeconds = progress.totalDurationInSeconds,
                        mediaPlayerMetaData = metaData,
                    )
                }.collect { progressState.value = it }
            }
            // Each tick or manual event sends the current snapshot; nothing is sent while it is
            // still null.
            merge(filteredPlaybackProgress, progressChangedEvents).collect {
                progressState.value?.let { sendProgress(it) }
            }
        }
    }

    fun onManualProgressChanged(playbackPosition: Duration) {
        scope.launch {
            // Only the seconds change, truncated, e.g. 90.7 seconds becomes 90; with no snapshot
            // the state stays null. The next player progress sample overwrites this value.
            progressState.value = progressState.value?.copy(
                progressInSeconds = playbackPosition.inWholeSeconds.toInt(),
            )
            // Triggers an immediate send through the monitoring collector.
            progressChangedEvents.emit(Unit)
        }
    }

    fun clear() {
    }

    suspend fun sendProgress(mediaPlayerProgress: MediaPlayerProgress) {
        // Only the first login value is read; false or null skips sending entirely.
        val isLoggedIn = isUserLoggedInUseCase().first()

        if (isLoggedIn != true) {
            return
        }

        when (val mp = mediaPlayerProgress.mediaPlayerMetaData) {
            is MediaPlayerMetaData.CbcPlayer ->
                sendCbcProgress(
                    mediaPlayerMetaData = mp,
                    isWatchProgressCompleted = mediaPlayerProgress.isWatchProgressCompleted,
                    progressInSeconds = mediaPlayerProgress.progressInSeconds,
                    totalDurationInSeconds = mediaPlayerProgress.totalDurationInSeconds,
                )
            is MediaPlayerMetaData.Deezer ->
                sendDeezerProgress(
                    mp,
                    progressInSeconds = mediaPlayerProgress.progressInSeconds,
                )
        }
    }

    fun stop() {
        // Cancelling before the final send keeps a timer tick from sending at the same time.
        monitoringJob?.cancel()
        monitoringJob = null
        // Must run before the state is cleared, since it reads progressState.value.
        sendProgressOnce()
        progressState.value = null
    }
}
