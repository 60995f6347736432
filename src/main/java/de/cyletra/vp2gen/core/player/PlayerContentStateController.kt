/*
 * Keeps a StateFlow of PlayerContentState (content id, playing, ad and buffering flags, positions
 * and durations) and refreshes it by polling the player while the flow has subscribers. A
 * collector on the subscription count starts a periodic update job when the count rises above zero
 * and cancels it when the count falls to zero. It rereads the interval from remote config on every
 * count change. Each poll reads the player on the main dispatcher, fills in missing content
 * position and duration from the last state or the video config, and emits. The single-flag update
 * methods copy the current value, and every emit goes through one mutex.
 */
package de.cyletra.vp2gen.core.player

import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.config.model.Metrics
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerConfigNotInitializedException
import de.cyletra.vp2gen.exception.PlayerVideoConfigException
import de.cyletra.vp2gen.extension.contentMediaTag
import de.cyletra.vp2gen.model.meta.PlayerContentState
import de.cyletra.vp2gen.model.meta.VideoConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Player reads are wrapped in withContext(mainDispatcher), which defaults to Dispatchers.Main,
 * because the player properties are read from coroutines launched in coroutineScope.
 */
class PlayerContentStateController(
    private val coroutineScope: CoroutineScope,
    private val playerProvider: PlayerProvider,
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : PlayerContentStateProvider {
    private val contentMutableStateFlow =
        MutableStateFlow(PlayerContentState())
    override val contentStateFlow: StateFlow<PlayerContentState>
        get() = contentMutableStateFlow.asStateFlow()

    /**
     * Exception classes already sent to errorReportingProvider; updateState clears the list when
     * the content id changes, so each class is reported once per content and only logged after
     * that.
     */
    private val reportedThrowables =
        mutableListOf<Class<Throwable>>()

    /**
     * Guards the start and stop decisions so that two quick count changes cannot both see no
     * active job and launch two polling jobs.
     */
    private var updateJobMutex = Mutex()
    /**
     * Last value given to updateIsNonLinearAdPlaying; updateState copies it into every full
     * refresh, so polling does not reset this flag.
     */
    private var isNonLinearAdPlaying = false

    /*
     * Mutex shared between all emitting jobs, so that emits to the content state flow are serialised.
     */
    private var emitMutex = Mutex()

    /**
     * The refresh rate of player position and duration updates.
     */
    private var contentStateFlowUpdateIntervalMs =
        Metrics().contentStateFlowUpdateIntervalMs

    @VisibleForTesting
    internal var updateJob: Job? = null

    /**
     * Runs as a property initializer, so collection starts in coroutineScope as soon as the
     * controller is constructed; subscriptionCount emits the current count first and then each
     * change.
     */
    @VisibleForTesting
    internal var initJob: Job? =
        contentMutableStateFlow.subscriptionCount
            .map { count ->
                Timber.d("PlayerContentStateController::subscriptionCount=$count updateJob is running=${updateJob?.isActive}")
                try {
                    // If remote config is not initialised, the previous interval stays in use,
                    // which at first is the Metrics() default.
                    contentStateFlowUpdateIntervalMs = remoteConfigProvider.getRemoteConfig()
                        .metrics.contentStateFlowUpdateIntervalMs
                } catch (e: PlayerConfigNotInitializedException) {
                    Timber.w(e, "PlayerContentStateController: No PlayerConfig available")
                }
                // A zero or negative interval turns polling off: no job is started here, and a
                // running job sees the same value after its next update and ends itself.
                if (contentStateFlowUpdateIntervalMs <= 0L) {
                    // Early-Return without interval
                    return@map
                }

                updateJobMutex.withLock {
                    // For example, a count change from 0 to 1 starts the job, while 1 to 2 finds
                    // it active and does nothing.
                    if (count > 0 && updateJob?.isActive != true) {
                        startUpdateJob()
                    }

                    if (count <= 0 && updateJob?.isActive == true) {
                        stopUpdateJob()
                    }
                }
            }
            .launchIn(coroutineScope)

    // Report throwable handled internally
    private fun handleError(throwable: Throwable) {
        // Compares exact runtime classes, so a subclass of an already reported exception is still
        // reported once on its own.
        if (reportedThrowables.any { it == throwable::class.java }) {
            Timber.e(throwable)
        } else {
            errorReportingProvider.report(throwable)
            reportedThrowables += throwable.javaClass
        }
    }

    /**
     * ExoPlayer reports unknown times as C.TIME_UNSET, which is negative; mapping negatives to
     * null keeps them out of the state.
     */
    private fun Long.nullIfNegative() =
        if (this < 0) null else this

    private suspend fun startUpdateJob() {
        // Cancels any previous job before replacing the reference, so no polling loop is left
        // running without a handle.
        updateJob?.cancel()
        updateJob = coroutineScope.launch {
            Timber.d("PlayerContentStateController::Update job started.")
            while (isActive) {
                try {
                    updateState()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    handleError(e)
                }
                // Checked on every pass, so a config change to a non-positive interval ends the
                // loop after the current update.
                if (contentStateFlowUpdateIntervalMs <= 0) {
                    // Early-Return without interval
                    return@launch
                }
                delay(contentStateFlowUpdateIntervalMs)
            }
        }
    }

    private fun stopUpdateJob() {
        updateJob?.cancel(CancellationException("No more subscribers. Stopped update job."))
        Timber.d("PlayerContentStateController::Update job stopped.")
    }

    private suspend fun updateState() {
        // The lock covers the whole read, compute and emit sequence, so a flag update cannot emit
        // between reading lastState and emitting the refreshed state.
        emitMutex.withLock {
            val lastState = contentMutableStateFlow.value

            val player = playerProvider.playerOrNull
            val cbcForwardingPlayer = player as CBCForwardingPlayer?
            val contentId =
                withContext(mainDispatcher) {
                    cbcForwardingPlayer?.currentMediaItem
                }?.contentMediaTag()?.playlistItem?.videoConfig?.meta?.id

            // Any change of id, including to or from null, clears the reported classes so errors
            // are reported again for the new content.
            if (lastState.contentId != contentId) {
                reportedThrowables.clear()
            }

            val playbackState = withContext(mainDispatcher) { player?.playbackState }
            val (positionMs, durationMs) = calculatePositionAndDuration(
                contentId = contentId,
                playbackState = playbackState,
                player = player,
                lastState = lastState
            )

            // A null contentId keeps the previous id, so a media item without the tag does not
            // blank it.
            val contentState = withContext(mainDispatcher) { PlayerContentState(
                contentId = contentId ?: lastState.contentId,
                isPlaying = player?.isPlaying ?: false,
                isAdPlaying = player?.isPlayingAd ?: false,
                isNonLinearAdPlaying = isNonLinearAdPlaying,
                isBuffering = playbackState == Player.STATE_BUFFERING,
                bufferedPositionMs = player?.bufferedPosition?.nullIfNegative(),
                bufferedContentPositionMs = player?.contentBufferedPosition?.nullIfNegative(),
                currentPositionMs = player?.currentPosition?.nullIfNegative(),
                contentPositionMs = positionMs?.nullIfNegative(),
                durationMs = player?.duration?.nullIfNegative(),
                contentDurationMs = durationMs?.nullIfNegative(),
            ) }

            // Emit
            contentMutableStateFlow.emit(contentState)
        }
    }

    /**
     * Position comes from the player only in STATE_READY; otherwise it falls back to the last
     * state when the player is missing or idle, or when the content id is unchanged. Duration
     * comes from the player. The video config is fetched only if either value is still null, and
     * its values are scaled by 1000. For example, BUFFERING on a new id with startAtTime 30 gives
     * 30000.
     */
    @VisibleForTesting
    suspend fun calculatePositionAndDuration(
        contentId: String?,
        playbackState: Int?,
        player: ForwardingPlayer?,
        lastState: PlayerContentState
    ): Pair<Long?, Long?> {
        // Playback position
        var currentPositionMs = if (playbackState == Player.STATE_READY) {
            withContext(mainDispatcher) {
                player?.contentPosition
            }?.nullIfNegative()
        } else {
            null
        }
        if (currentPositionMs == null && (playbackState == null || playbackState == Player.STATE_IDLE)) {
            currentPositionMs = lastState.contentPositionMs
        }
        // For example, buffering within the same content keeps the last position instead of
        // emitting null.
        if (currentPositionMs == null && contentId != null && contentId == lastState.contentId) {
            currentPositionMs = lastState.contentPositionMs
        }

        // Playback duration
        var currentDurationMs = withContext(mainDispatcher) {
            player?.contentDuration
        }?.nullIfNegative()

        // Optionally fetch config
        var videoConfig: VideoConfig? = null
        // Skips the config lookup when the player supplied both values; an uninitialised playlist
        // is logged, and the values stay null.
        if (currentPositionMs == null || currentDurationMs == null) {
            try {
                // Fetch config
                videoConfig =
                    videoConfigProvider.getVideoConfig()
            } catch (e: PlayerVideoConfigException.PlayerPlaylistInitialisationException) {
                Timber.w(e, "PlayerContentStateController: VideoConfig is not yet initialised")
            }
        }
        if (currentPositionMs == null) {
            currentPositionMs = videoConfig?.timestamps?.startAtTime?.times(1000)
        }
        if (currentDurationMs == null) {
            currentDurationMs = videoConfig?.meta?.duration?.times(1000)
        }
        return currentPositionMs to currentDurationMs
    }

    /**
     * Refreshes immediately, outside the polling interval, and also when there are no subscribers
     * and no update job.
     */
    fun handleMediaItemTransition() {
        // Trigger an update after a MediaItem transition
        coroutineScope.launch {
            try {
                updateState()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * Suspends the caller until the copy is emitted; the next poll replaces isAdPlaying with
     * player.isPlayingAd.
     */
    suspend fun updateIsAdPlaying(isAdPlaying: Boolean) {
        emitMutex.withLock {
            val contentState = contentMutableStateFlow.value.copy(
                isAdPlaying = isAdPlaying
            )
            contentMutableStateFlow.emit(contentState)
        }
    }

    /**
     * Returns the launched Job so callers can wait for the emit; the next poll recomputes
     * isBuffering from the playback state.
     */
    fun updateIsBuffering(isBuffering: Boolean): Job =
        coroutineScope.launch {
            emitMutex.withLock {
                val contentState = contentMutableStateFlow.value.copy(
                    isBuffering = isBuffering
                )
                contentMutableStateFlow.emit(contentState)
            }
        }

    suspend fun updateIsNonLinearAdPlaying(isNonLinearAdPlaying: Boolean) {
        // Stored before taking the lock, so any poll that runs after this call carries the new
        // value even if it emits first.
        this.isNonLinearAdPlaying = isNonLinearAdPlaying
        emitMutex.withLock {
            val contentState = contentMutableStateFlow.value.copy(
                isNonLinearAdPlaying = isNonLinearAdPlaying
            )
            contentMutableStateFlow.emit(contentState)
        }
    }

    /**
     * The next poll overwrites this with player.isPlaying, so the value only holds until the next
     * refresh.
     */
    fun updateIsPlaying(isPlaying: Boolean): Job =
        coroutineScope.launch {
            emitMutex.withLock {
                val contentState = contentMutableStateFlow.value.copy(
                    isPlaying = isPlaying
                )
                contentMutableStateFlow.emit(contentState)
            }
        }
}
