/*
 * Performs seeks on an ExoPlayer for the player controls and fires plugin events for rewind,
 * forward, scrub, next and previous actions. seekForward and seekBack turn the configured
 * increment into a clamped absolute position and then go through seekTo. On Android 13, once a
 * delay has been loaded from remote config, seekTo throttles seeks: a request that comes too soon
 * after the last seek is deferred into a coroutine, and each newer request replaces it. The delay
 * is loaded asynchronously in init, so seeks made before that finishes are not throttled. The next
 * and previous methods fire their event and then delegate straight to ExoPlayer.
 */
package de.cyletra.vp2gen.core.player

import android.os.Build
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer

import de.cyletra.vp2gen.ForwardClicked
import de.cyletra.vp2gen.NextClicked
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.PreviousClicked
import de.cyletra.vp2gen.RewindClicked
import de.cyletra.vp2gen.SeekbarScrubbedForward
import de.cyletra.vp2gen.SeekbarScrubbedRewind
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.util.DeviceDetection

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.inject

/**
 * Responsible for:
 * seeking
 * setting seek increments.
 */
class PlayerSeekController(
    private val exoPlayer: ExoPlayer,
    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : PlayerCoreContextAwareKoinComponent {

    private val eventManager: PluginEventManager by inject()
    private val timeProvider: PlayerTimeProvider by inject()
    private val deviceDetection: DeviceDetection by inject()
    private val remoteConfigProvider: PlayerRemoteConfigProvider by inject()

    /**
     * Stays null until the init coroutine reads remote config, and seekTo skips throttling while
     * it is null.
     */
    private var seekDelayAndroid13: Long? = null
    /**
     * Holds the pending deferred seek, so a later request can cancel it and only the newest
     * deferred target is applied.
     */
    private var seekJob: Job? = null

    /**
     * When non-null, this overrides ExoPlayer's own increment in the matching getter, and null
     * falls back to the player value.
     */
    internal var customSeekForwardIncrement: Long? = null
    internal var customSeekBackIncrement: Long? = null

    // region seek increments

    val seekBackIncrement: Long
        get() = customSeekBackIncrement
            ?: exoPlayer.seekBackIncrement

    val seekForwardIncrement: Long
        get() = customSeekForwardIncrement
            ?: exoPlayer.seekForwardIncrement

    // Time in ms of the last fired seekTo
    private var lastSeekTimeMs = 0L
    // endregion

    init {
        // Runs on the supplied scope without being awaited, so seeks may happen before the delay
        // is known.
        coroutineScope.launch {
            val remoteConfig = remoteConfigProvider.getRemoteConfig()

            seekDelayAndroid13 = remoteConfig.metrics.seekDelayAndroid13
        }
    }

    private fun fireEventAndSeek(
        cbcVideoPlayer: CBCVideoPlayer?,
        hasSeekedForward: Boolean,
        positionMs: Long,
        mediaItemIndex: Int?,
    ) {
        // Scrub-direction events fire only for seeks within the current item, and seeks to an
        // explicit media item index fire no event here.
        if (mediaItemIndex == null) {
            if (hasSeekedForward) {
                eventManager.fireEvent(SeekbarScrubbedForward, cbcVideoPlayer)
            } else {
                eventManager.fireEvent(SeekbarScrubbedRewind, cbcVideoPlayer)
            }
            exoPlayer.seekTo(positionMs)
        } else {
            exoPlayer.seekTo(mediaItemIndex, positionMs)
        }
    }

    // region seek, seekForward, seekBack

    private fun getSeekToOffsetPosition(offsetMs: Long): Long {
        // For example, position 55000 with offset 10000 and duration 60000 gives 65000, which is
        // clamped to 60000. Position 3000 with offset -10000 gives -7000, which is raised to 0. An
        // unknown duration (TIME_UNSET) skips the upper clamp.
        val duration = exoPlayer.duration
        var seekAbsoluteMs = exoPlayer.currentPosition + offsetMs

        if (duration != C.TIME_UNSET) {
            seekAbsoluteMs = seekAbsoluteMs.coerceAtMost(duration)
        }

        seekAbsoluteMs = seekAbsoluteMs.coerceAtLeast(0)

        return seekAbsoluteMs
    }

    fun seekBack(cbcVideoPlayer: CBCVideoPlayer?) {
        // The click event fires even when the seek is skipped because the item is not seekable or
        // the increment is zero or negative.
        eventManager.fireEvent(RewindClicked, cbcVideoPlayer)

        if (exoPlayer.isCurrentMediaItemSeekable && seekBackIncrement > 0) {
            seekTo(cbcVideoPlayer, getSeekToOffsetPosition(-seekBackIncrement))
        }
    }

    fun seekForward(cbcVideoPlayer: CBCVideoPlayer?) {
        eventManager.fireEvent(ForwardClicked, cbcVideoPlayer)

        if (exoPlayer.isCurrentMediaItemSeekable && seekForwardIncrement > 0) {
            seekTo(cbcVideoPlayer, getSeekToOffsetPosition(seekForwardIncrement))
        }
    }

    fun seekTo(
        cbcVideoPlayer: CBCVideoPlayer?,
        positionMs: Long,
        mediaItemIndex: Int? = null
    ) {
        // Direction is measured against the position at request time, before any delay, and an
        // equal position counts as forward.
        val hasSeekedForward: Boolean = exoPlayer.currentPosition <= positionMs

        // Throttling applies only when a delay has been loaded and the device reports API level 33
        // (TIRAMISU).
        if (seekDelayAndroid13 == null || deviceDetection.androidVersion != Build.VERSION_CODES.TIRAMISU) {
            fireEventAndSeek(
                cbcVideoPlayer,
                hasSeekedForward,
                positionMs,
                mediaItemIndex
            )
            return
        }

        // On Android 13 seeks are throttled by the remotely configured delay
        seekDelayAndroid13?.let { delayMs ->
            if (isAllowedToSeek()) {
                // Cancelling here stops an older deferred seek from later overriding this
                // immediate one.
                seekJob?.cancel(CancellationException("Recreate seekJob."))
                lastSeekTimeMs = timeProvider.currentTimeInMs
                fireEventAndSeek(
                    cbcVideoPlayer,
                    hasSeekedForward,
                    positionMs,
                    mediaItemIndex
                )
            } else {
                seekJob?.cancel(CancellationException("Recreate seekJob."))
                // With a 500 ms delay, a last seek at 1000 and a request at 1200, the request is
                // refused and this job waits until about 1700. It then checks 1000 + 500 < 1700
                // and seeks, unless a newer request has cancelled it.
                seekJob = coroutineScope.launch {
                    delay(delayMs)
                    if (isActive && isAllowedToSeek()) {
                        lastSeekTimeMs = timeProvider.currentTimeInMs
                        // The player call runs on mainDispatcher, whatever dispatcher
                        // coroutineScope uses.
                        withContext(mainDispatcher) {
                            fireEventAndSeek(
                                cbcVideoPlayer,
                                hasSeekedForward,
                                positionMs,
                                mediaItemIndex
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The comparison is strict, so a request exactly delay ms after the last seek is still
     * refused, and a null delay counts as zero.
     */
    private fun isAllowedToSeek(): Boolean =
        (lastSeekTimeMs + (seekDelayAndroid13 ?: 0L)) < timeProvider.currentTimeInMs

    // endregion

    // region next & previous

    @Suppress("DEPRECATION")
    fun seekToNext(cbcVideoPlayer: CBCVideoPlayer?) {
        // The event fires before delegating, whether or not a next item exists.
        eventManager.fireEvent(NextClicked, cbcVideoPlayer)
        exoPlayer.seekToNext()
    }

    @Suppress("DEPRECATION")
    fun seekToNextMediaItem(cbcVideoPlayer: CBCVideoPlayer?) {
        eventManager.fireEvent(NextClicked, cbcVideoPlayer)
        exoPlayer.seekToNextMediaItem()
    }

    @Suppress("DEPRECATION")
    fun seekToPrevious(cbcVideoPlayer: CBCVideoPlayer?) {
        eventManager.fireEvent(PreviousClicked, cbcVideoPlayer)
        exoPlayer.seekToPrevious()
    }

    @Suppress("DEPRECATION")
    fun seekToPreviousMediaItem(cbcVideoPlayer: CBCVideoPlayer?) {
        eventManager.fireEvent(PreviousClicked, cbcVideoPlayer)
        exoPlayer.seekToPreviousMediaItem()
    }

    // endregion
}
