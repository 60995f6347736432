/*
 * Watches the player's recent frame-rate samples and, when they stay too low, disables the largest
 * selected video track so playback falls back to a lighter one. initialise launches one coroutine
 * that reads the remote config once and, if the feature is enabled, handles each lastFpsFlow
 * emission in turn through startFpsBasedTrackSelection. Each pass runs the guard checks in
 * isFPSEnough, picks a track from the player's current tracks, checks bandwidth, and then calls
 * disableVideoTrack. lastTrackDropTimeMs is state shared between disableVideoTrack, which writes
 * it, and isLastDropTimeToClose, which reads it. Nothing runs until initialise is called, and
 * release stops the collection.
 */
package de.cyletra.vp2gen.core.player

import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.TrackKill
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.config.RemoteFpsTrackSelectionParameters
import de.cyletra.vp2gen.core.player.usecase.PlayerEnoughBandwidthUseCase
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.model.PlayerDisabledVideoTrack
import de.cyletra.vp2gen.model.PlayerFPS
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Controller that handles automatic deselection of the selected video track with the highest resolution under low FPS conditions.
 *
 * Enabled via [RemoteFpsTrackSelectionParameters.enableFpsTrackSelection] of the remote config.
 */
class PlayerFpsBasedTrackSelectionController(
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val forwardingPlayer: CBCForwardingPlayer,

    private val fpsProvider: PlayerFPSProvider,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val timeProvider: PlayerTimeProvider,
    private val enoughBandwidthUseCase: PlayerEnoughBandwidthUseCase,
    private val pluginEventManager: PluginEventManager,
    private val preferences: PlayerPreferences,

    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    /**
     * Replaced on every initialise and cancelled by both initialise and release, so at most one
     * collection coroutine is kept here.
     */
    private var trackSelectionJob: Job? = null

    /**
     * Starts at 0 and is written only after a drop, so before the first drop the spacing check
     * blocks only while currentTimeInMs is below timeBetweenDropMs.
     */
    @VisibleForTesting
    var lastTrackDropTimeMs: Long = 0L

    fun initialise() {
        // Cancel job to ensure only single flow subscription is active.
        trackSelectionJob?.cancel(CancellationException("Recreate trackSelectionJob."))
        // The config is read once per launch, so a later config change takes effect only after
        // initialise runs again; if the feature is disabled, the coroutine finishes straight away.
        trackSelectionJob = coroutineScope.launch {
            try {
                val remoteConfig = remoteConfigProvider.getRemoteConfig().streaming.fpsTrackSelection
                if (remoteConfig.enableFpsTrackSelection) {
                    Timber.d("PlayerFpsBasedTrackSelectionController:initialise start fps based track selection.")

                    // 'suspend' in 'collect' { } ensures only non-concurrent execution.
                    fpsProvider.lastFpsFlow.collect { fpsValues ->
                        startFpsBasedTrackSelection(
                            config = remoteConfig,
                            fpsValues = fpsValues
                        )
                    }
                }
            } finally {
                // Runs on normal completion, cancellation or exception, so the stop is always
                // logged.
                Timber.d("PlayerFpsBasedTrackSelectionController::initialise stopped fps based track selection.")
            }
        }
    }

    /**
     * Constant check heuristics function that cancellable.
     * If no issues in a heuristics, video track selected to "drop" caused by resolution in a latest video track (quality of the video)
     */
    @VisibleForTesting
    internal suspend fun startFpsBasedTrackSelection(
        config: RemoteFpsTrackSelectionParameters,
        fpsValues: List<PlayerFPS>
    ) {
        // Captured once so every guard and the recorded drop time use the same instant.
        val currentTimeInMs = timeProvider.currentTimeInMs
        // With no current playlist item there is no content id to match samples against, so the
        // pass is skipped.
        val currentVideoConfig = videoConfigProvider.getCurrentPlaylistItem() ?: return

        val currentContentId = currentVideoConfig.videoConfig.meta.id

        // True means at least one guard says not to act.
        if (isFPSEnough(fpsValues, config, currentTimeInMs, currentContentId)) {
            return
        }

        // FPS is too low: select the selected video track with the highest resolution.
        // Track width and height must not be smaller than the min bounds from 'config' parameter.
        val videoTrackToDrop = getHighestResolutionSelectedTrack(
            minWidth = config.widthMinBound,
            minHeight = config.heightMinBound
        ) ?: return

        // Required bandwidth check.
        if (enoughBandwidthUseCase.isEnoughBandwidth(
                videoTrackToDrop.width,
                videoTrackToDrop.height,
                videoTrackToDrop.frameRate.toInt()
            )
        ) {
            // Runs only when the bandwidth use case approves the candidate's size and frame rate;
            // frameRate is truncated to Int and is Format.NO_VALUE, which becomes -1, when
            // unknown.
            disableVideoTrack(videoTrackToDrop, currentContentId, currentTimeInMs)
        }
    }

    private suspend fun disableVideoTrack(
        trackToDrop: Format,
        currentContentId: String,
        currentTimeInMs: Long
    ) {
        // Order here is breadcrumb, persist, disable, fire the event, and then start the cooldown.
        errorReportingProvider.leaveBreadcrumb(
            "PlayerFpsBasedTrackController::Dropping current video track with resolution: ${trackToDrop.width}x${trackToDrop.height}."
        )
        preferences.setDisabledVideoTrack(
            PlayerDisabledVideoTrack(
                currentContentId,
                trackToDrop.width,
                trackToDrop.height
            )
        )

        // The player is read on mainDispatcher, but the returned selector is then used on the
        // caller's context; a null selector skips only the disabling, while the event and the drop
        // time are still recorded.
        val trackSelector = withContext(mainDispatcher) {
            forwardingPlayer.getTrackSelector()
        }
        trackSelector?.disableVideoTrack(trackToDrop)
        pluginEventManager.fireEvent(
            TrackKill(
                trackToDrop.width,
                trackToDrop.height
            )
        )
        // Starts the cooldown that isLastDropTimeToClose enforces on later passes.
        lastTrackDropTimeMs = currentTimeInMs
    }

    private fun isFPSEnough(
        fpsValues: List<PlayerFPS>,
        config: RemoteFpsTrackSelectionParameters,
        currentTimeInMs: Long,
        currentContentId: String
    ): Boolean {
        // The code takes the last N samples before filtering, so samples from another content item
        // shrink the list; with N=5 and two foreign samples among the last five, only 3 remain and
        // isLessFPSValues returns true.
        val lastFpsValues = fpsValues
            .takeLast(config.numOfFpsValues)
            .filter { fpsData ->
                fpsData.id == currentContentId
            }

        // The checks short-circuit from left to right, so the count check runs first and the later
        // checks run only on at least numOfFpsValues samples.
        if (
            isLessFPSValues(
                lastFpsValues = lastFpsValues,
                numOfFpsValues = config.numOfFpsValues
            ) ||
            isLastDropTimeToClose(
                currentTimeInMs = currentTimeInMs,
                config = config
            ) ||
            isFPSFromOldSession(
                currentTimeInMs = currentTimeInMs,
                lastFpsValues = lastFpsValues,
                config = config
            ) ||
            isAverageFPSHigh(
                lastFpsValues = lastFpsValues,
                config = config
            )
        ) {
            return true
        }

        return false
    }

    /**
     * When the desired amount of data cannot be provided, desired average cannot be calculated.
     */
    @VisibleForTesting
    fun isLessFPSValues(
        lastFpsValues: List<PlayerFPS>,
        numOfFpsValues: Int
    ): Boolean {
        // For example, 4 samples with numOfFpsValues 5 gives true, so no decision is made.
        if (lastFpsValues.size < numOfFpsValues) {
            return true
        }

        return false
    }

    /**
     * Last video track disabling should be not closer then required time.
     */
    @VisibleForTesting
    fun isLastDropTimeToClose(
        currentTimeInMs: Long,
        config: RemoteFpsTrackSelectionParameters
    ): Boolean {
        // For example, with the last drop at 10_000, timeBetweenDropMs 30_000 and the current time
        // 35_000, 35_000 < 40_000 gives true, so the pass waits.
        if (currentTimeInMs < lastTrackDropTimeMs + config.timeBetweenDropMs) {
            return true
        }

        return false
    }

    /**
     * Old data should be dropped.
     */
    @VisibleForTesting
    fun isFPSFromOldSession(
        currentTimeInMs: Long,
        lastFpsValues: List<PlayerFPS>,
        config: RemoteFpsTrackSelectionParameters
    ): Boolean {
        // Uses the first element of the retained window as its oldest sample; with current 20_000,
        // oldest 12_000 and a limit of 5_000, 8_000 > 5_000 marks the window as stale.
        val oldestTimeMs = lastFpsValues.first().timeMs

        if (currentTimeInMs - oldestTimeMs > config.timeBetweenOldestFpsMs) {
            return true
        }

        return false
    }

    /**
     * When the average fps value not less then required min. required one, should be cancelled.
     */
    @VisibleForTesting
    fun isAverageFPSHigh(
        lastFpsValues: List<PlayerFPS>,
        config: RemoteFpsTrackSelectionParameters
    ): Boolean {
        // For example, samples of 20, 24 and 22 average 22; against an fpsAverageMin of 25 this
        // returns false, and selection continues toward a drop.
        val averageFPS = lastFpsValues.map { it.fps }.sum() / lastFpsValues.size
        if (averageFPS >= config.fpsAverageMin) {
            return true
        }

        return false
    }

    private suspend fun getHighestResolutionSelectedTrack(
        minWidth: Int,
        minHeight: Int
    ): Format? {
        // Player state is read on mainDispatcher, while the filtering below runs back on the
        // caller's context.
        val currentTracks = withContext(mainDispatcher) {
            forwardingPlayer.currentTracks
        }

        // Only the first group of video type is inspected.
        val videoTrackGroup = currentTracks
            .groups
            .find { trackGroup ->
                // Find only the track group which represents the video track.
                trackGroup.type == C.TRACK_TYPE_VIDEO
            } ?: return null

        // Collects every selected format in the group, since adaptive selection can keep several
        // tracks selected at once.
        val videoTracks = buildList {
            for (index in 0 until videoTrackGroup.mediaTrackGroup.length) {
                if (videoTrackGroup.isTrackSelected(index)) {
                    add(videoTrackGroup.getTrackFormat(index))
                }
            }
        }

        // With zero or one selected track, nothing is dropped, so the last remaining selected
        // track is never disabled.
        if (videoTracks.size <= 1) {
            return null
        }

        // Ranks by pixel area; with bounds of 1280x720 and candidates 1920x1080 and 1280x720,
        // 1920x1080 is returned; if no track meets both bounds, the result is null.
        return videoTracks
            .filter { track ->
                track.width >= minWidth &&
                        track.height >= minHeight
            }
            .maxByOrNull { track -> track.width * track.height }
    }

    /**
     * Stops the collection; a later initialise can launch it again.
     */
    fun release() {
        trackSelectionJob?.cancel(CancellationException("Player is destroyed. Intended cancellation."))
    }
}
