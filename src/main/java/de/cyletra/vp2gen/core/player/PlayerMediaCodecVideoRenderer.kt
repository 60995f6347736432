/*
 * Extends the platform video renderer so that it counts every rendered output buffer and reports
 * frames per second to `fpsListener`. The two render hooks increment `renderCount`. While the
 * renderer is started, a coroutine on `scope` wakes about once a second, turns the count and the
 * elapsed time into a rate, and resets the count. `onStarted` cancels any earlier job, clears
 * `renderCount` and `lastTime`, and launches a new loop. `onStopped` cancels the loop before the
 * base class stops.
 */
package de.cyletra.vp2gen.core.player

import android.content.Context
import android.os.Handler
import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PlayerMediaCodecVideoRenderer(
    context: Context,
    private val scope: CoroutineScope,
    mediaCodecSelector: MediaCodecSelector,
    allowedJoiningTimeMs: Long,
    enableDecoderFallback: Boolean,
    eventHandler: Handler?,
    eventListener: VideoRendererEventListener,
    maxDroppedFramesToNotify: Int,
    var fpsListener: PlayerFPSListener?,
    private val timeProvider: PlayerTimeProvider,
    private val errorReportingProvider: PlayerErrorReportingProvider
) : MediaCodecVideoRenderer(
    context,
    MediaCodecAdapter.Factory.DEFAULT,
    mediaCodecSelector,
    allowedJoiningTimeMs,
    enableDecoderFallback,
    eventHandler,
    eventListener,
    maxDroppedFramesToNotify
) {

    companion object {
        const val ONE_SECOND_MILLIS = 1000L
    }

    /**
     * Handle of the running FPS loop; `calculateFPS` also reads it as its loop condition.
     */
    private var fpsJob: Job? = null
    /**
     * Frames rendered since the previous sample.
     */
    private var renderCount = 0
    /**
     * Clock time in ms of the previous sample; 0 means there is no baseline yet.
     */
    private var lastTime = 0L

    /**
     * Logs debug messages.
     */
    private fun log(message: String) {
        // The hex hash code prefix tells renderer instances apart in the log.
        Timber.d("[${Integer.toHexString(hashCode())}] $message")
    }

    /**
     * Cancels running fpsJob should timer be needed to recreate.
     */
    private fun stopFpsCalculation() {
        try {
            // A null job is skipped; the reference is not cleared here, and `onStarted` overwrites
            // it.
            fpsJob?.cancel(CancellationException("Recreate fpsJob."))
        } catch (e: CancellationException) {
            log("${e::class.simpleName}: ${e.localizedMessage}")
        } catch (t: Throwable) {
            errorReportingProvider.report(t)
        }
    }

    /**
     * Used to calculate FPS value every second and notify [fpsListener] in case of valid FPS values.
     */
    @VisibleForTesting
    suspend fun calculateFPS(inTest: (() -> Boolean)? = null) {
        try {
            // `inTest` lets tests run the loop without an active `fpsJob`.
            while (fpsJob?.isActive == true || inTest?.invoke() == true) {
                // calculate
                val frames = renderCount.also { renderCount = 0 }
                val last = lastTime
                val time = timeProvider.currentTimeInMs
                lastTime = time
                // The first pass only records a baseline, and a second with no frames reports
                // nothing. Example: 30 frames over 1000 ms gives 30 / 1.0 = 30.0 FPS.
                if (frames > 0 && last > 0L) {
                    val secondsPassed = (time - last) / 1000.0
                    val newFPS = frames / secondsPassed
                    // A clock that moves backwards gives a negative rate, and equal timestamps
                    // with frames give infinity; neither reaches the listener.
                    if (newFPS < 0) {
                        // FPS can be less than 0
                    } else if (newFPS == Double.POSITIVE_INFINITY) {
                        // FPS can be Double.POSITIVE_INFINITY
                    } else {
                        fpsListener?.onFPSChanged(newFPS)
                    }
                }
                // `delay` is cancellable, so cancelling `fpsJob` ends the loop here with a
                // `CancellationException`.
                delay(ONE_SECOND_MILLIS)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation finishes the coroutine instead of being reported as an
            // error.
            throw e
        } catch (t: Throwable) {
            errorReportingProvider.report(t)
        }
    }

    @VisibleForTesting
    fun incrementCount() {
        renderCount++
    }

    override fun onStarted() {
        log("onStarted")
        super.onStarted()

        // recreate fpsJob should timer be needed to recreate
        stopFpsCalculation()
        renderCount = 0
        lastTime = 0L
        // Launched only after the earlier job is cancelled and the counters are reset, so the
        // first pass sees a zero baseline.
        fpsJob = scope.launch { calculateFPS() }
    }

    override fun onStopped() {
        log("onStopped")

        // recreate fpsJob should timer be needed to recreate
        stopFpsCalculation()

        super.onStopped()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun renderOutputBuffer(codec: MediaCodecAdapter, index: Int, presentationTimeUs: Long) {
        // Both render paths count one frame for each output buffer they release.
        renderCount++
        super.renderOutputBuffer(codec, index, presentationTimeUs)
    }

    override fun renderOutputBufferV21(
        codec: MediaCodecAdapter,
        index: Int,
        presentationTimeUs: Long,
        releaseTimeNs: Long
    ) {
        incrementCount()
        super.renderOutputBufferV21(codec, index, presentationTimeUs, releaseTimeNs)
    }
}
