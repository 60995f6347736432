/*
 * Shrinks the player's content frame to make room for a non-linear ad shown in a container view,
 * and restores the frame when the ad ends. handleNonLinearAdStart shows the container, animates
 * margins onto the content frame, arms a timeout from remote config and starts collecting the
 * allowed-flow. handleNonLinearAdStop, or a false value from that flow, cancels the timeout and
 * the collector, hides the container and scales the frame back, either animated or at once. The
 * layout listener, the two jobs and the isScalingDown flag are shared between these paths, and
 * most view changes are switched onto mainDispatcher. The container is inserted into playerView on
 * construction and removed by release.
 */
package de.cyletra.vp2gen.zenvotor

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import de.cyletra.vp2gen.R
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.core.player.PlayerContentStateController
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.DefaultAnimationListener
import de.cyletra.vp2gen.interfaces.ZenvotorCallbackListener
import de.cyletra.vp2gen.zenvotor.model.NonLinearAdContainerFrameLayout
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.math.ceil

/**
 * playerView is nullable; when it is null the container is never attached, and each scaling step
 * is skipped with a log line or an error report instead.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class NonLinearAdController(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val adStartNotifyListener: ZenvotorCallbackListener?,
    private val contentStateController: PlayerContentStateController,
    private val playerView: ViewGroup?,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val nonLinearAdAllowedProvider: PlayerNonLinearAdAllowedProvider,
    val nonLinearAdViewContainer: NonLinearAdContainerFrameLayout = NonLinearAdContainerFrameLayout(context)
) {
    /**
     * Collector of isNonLinearAdAllowedFlow started by handleAdAllowed; it is cancelled on stop
     * and on release, so the flow is not watched while no ad plays.
     */
    private var nonLinearAdAllowedStateCollectorJob: Job? = null
    /**
     * Registered on playerView while the frame is scaled down, so a size change reruns the
     * scale-down; removed and cleared in handleNonLinearAdStopInternal.
     */
    private var widthHeightChangeListener: WidthHeightChangeListener? = null
    /**
     * Set true at start and false only after the stop path has finished restoring the view.
     */
    private var isInNonlinearAd = false
    /**
     * Delayed job that scales the view back up after the remote-configured maximum ad time, unless
     * a stop cancels it first.
     */
    private var scaleUpTimeout: Job? = null
    /**
     * Keeps scalePlayerViewDownInternal from starting a second animation while one runs; reset by
     * the animation end callback and by the stop path.
     */
    private var isScalingDown = false

    init {
        initAdContainer()
    }

    /**
     * The remote value is in seconds, so 30 becomes 30000 ms for delay().
     */
    private suspend fun getMaxAdTimeInMs() = remoteConfigProvider.getRemoteConfig().advertisement.timeouts.nonlinearMaxDurationSecs * 1000L

    private fun handleAdAllowed() {
        nonLinearAdAllowedStateCollectorJob = coroutineScope.launch(ioDispatcher) {
            nonLinearAdAllowedProvider
                .isNonLinearAdAllowedFlow
                .collect {
                    if (!it) {
                        // Launched as its own coroutine because the stop path cancels
                        // nonLinearAdAllowedStateCollectorJob, which is this collecting job; run
                        // inline, it would be cancelled partway through.
                        coroutineScope.launch(ioDispatcher) {
                            handleNonLinearAdStop(true)
                        }
                        // Ends collection after the first false, so a later true is not seen until
                        // handleNonLinearAdStart starts a new collector.
                        coroutineContext.job.cancel(
                            CancellationException("Non-Linear ad forbidden - closed non-linear ad " +
                                    " -> no need to listen any more.")
                        )
                    }
                }
        }
    }

    /**
     * Order: stop listening, notify the listener and content state, hide the container, detach the
     * layout listener, then restore the frame. Clearing isScalingDown here lets the next
     * scale-down start even if an earlier animation never reported its end.
     */
    private suspend fun handleNonLinearAdStopInternal(immediate: Boolean = false) {
        nonLinearAdAllowedStateCollectorJob?.cancel(
            CancellationException("No need to listen if non-linear is allowed since none playing.")
        )
        adStartNotifyListener?.playingNonLinearAd(false)
        contentStateController.updateIsNonLinearAdPlaying(false)
        withContext(mainDispatcher) {
            nonLinearAdViewContainer.visibility = View.INVISIBLE
        }
        // Removing the listener before scaling up keeps a layout pass during the scale-up from
        // running the scale-down again.
        playerView?.removeOnLayoutChangeListener(widthHeightChangeListener)
        widthHeightChangeListener = null
        isScalingDown = false
        playerView?.let {
            if (immediate) {
                scalePlayerViewUpImmediate(it)
            } else {
                scalePlayerViewUp(it)
            }
        } ?: Timber.d("NonLinearAdController::handleNonLinearAdStopInternal with playerView null!")
    }

    /**
     * Index 0 puts the container first among playerView's children, so it is drawn beneath them;
     * it stays INVISIBLE until an ad starts.
     */
    private fun initAdContainer() {
        coroutineScope.launch(mainDispatcher) {
            playerView?.addView(nonLinearAdViewContainer, 0)
            nonLinearAdViewContainer.tag = nonLinearAdViewContainerTag
            nonLinearAdViewContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Scales the PlayerView down by using its add margins animations on the VideoSurface.
     *
     * @param playerView The rootView of the PlayerView from which the they view is defined at
     * @see scalePlayerViewDownInternal
     */
    private suspend fun scalePlayerViewDown(playerView: ViewGroup) = withContext(mainDispatcher) {
        val exoContentView = playerView.findViewById<View>(R.id.exo_content_frame)
        // On each layout change the listener reruns the internal scale-down with the current
        // sizes, so the margins follow a resized playerView.
        WidthHeightChangeListener {
            scalePlayerViewDownInternal(playerView, exoContentView)
        }.let { listener ->
            widthHeightChangeListener = listener
            playerView.addOnLayoutChangeListener(listener)
            // Also applied once directly, since no layout change may follow the listener being
            // added.
            scalePlayerViewDownInternal(playerView, exoContentView)
        }
    }

    /**
     * Scales the PlayerView down so that the NonLinearAd can be placed around it
     * without anything collapsing. The layout width/height uses [FrameLayout.LayoutParams.MATCH_PARENT]
     * to match the provided playerView so if its width/height changes
     * we need to manually adjust the animation.
     *
     * To ensure this we have a [WidthHeightChangeListener] that is reapplied.
     *
     * @see WidthHeightChangeListener
     * @see scalePlayerViewDown
     */
    internal fun scalePlayerViewDownInternal(playerView: ViewGroup?, exoContentView: View?) {
        if (!isScalingDown) {
            isScalingDown = true
            // Sizes fall back to 0 when a view is null or not yet laid out; a zero height skips
            // the container layout block below, but the animation still runs.
            val rootWidth = playerView?.width ?: 0
            val rootHeight = playerView?.height ?: 0

            val rootPlayerView = playerView?.findViewById<View>(R.id.exoPlayerView)
            val rootPlayerViewWidth = rootPlayerView?.width ?: 0
            val rootPlayerViewHeight = rootPlayerView?.height ?: 0

            // Margins are fractions of the root size: rootHeight 900 gives marginBottom 200, and
            // rootWidth 1280 gives marginLeft 285.
            var marginBottom = rootHeight * 0.2222222222222222
            var marginLeft = rootWidth * 0.22265625
            val heightDifference = rootPlayerViewHeight - rootHeight
            val widthDifference = rootPlayerViewWidth - rootWidth
            val gravity: Int
            // Example: exoPlayerView at 1280x800 inside a 1280x720 playerView gives
            // heightDifference 80 and widthDifference 0, so marginBottom is halved and the frame
            // is centred vertically.
            if (heightDifference > widthDifference) {
                marginBottom /= 2
                gravity = Gravity.CENTER_VERTICAL
            } else {
                marginLeft /= 2
                gravity = Gravity.CENTER_HORIZONTAL
            }

            // Skipped when the height is 0 so the aspect ratio below never divides by zero.
            if (rootHeight != 0) {
                nonLinearAdViewContainer.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
                // Make the ad center aligned
                params.gravity = Gravity.CENTER
                // Sides margin
                val sidesMargin = ceil(widthDifference / 2.0f).toInt()
                // Top/Bottom margin
                val topMargin = ceil(heightDifference / 2.0f).toInt()
                params.setMargins(sidesMargin, topMargin, sidesMargin, topMargin)

                // The container takes the root's ratio with fixed-width resizing; for example,
                // 1280x720 gives about 1.78.
                nonLinearAdViewContainer.setAspectRatio((rootWidth.toFloat() / rootHeight))
                nonLinearAdViewContainer.layoutParams = params
            }

            // Each frame rebuilds WRAP_CONTENT params with margins scaled by interpolatedTime,
            // growing from 0 to the full left and bottom margins over 500 ms; the top and right
            // margins stay 0.
            object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                    val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, gravity)
                    params.setMargins((marginLeft * interpolatedTime).toInt(),
                        0,
                        0, (marginBottom * interpolatedTime).toInt())
                    exoContentView?.layoutParams = params
                }
            }.apply {
                duration = 500
                setAnimationListener(object : DefaultAnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        // Releases the guard so a later layout change can animate again.
                        isScalingDown = false
                    }
                })
                exoContentView?.startAnimation(this)
            }
        }
    }

    /**
     * Each frame reads the frame's current left and bottom margins, multiplies them by 1 -
     * interpolatedTime and sets centred MATCH_PARENT params, so at interpolatedTime 1 both margins
     * are 0.
     */
    private suspend fun scalePlayerViewUp(playerView: ViewGroup) = withContext(mainDispatcher) {
        val view = playerView.findViewById<View>(R.id.exo_content_frame)
        object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                val currentLeftMargin = (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                val currentBottomMargin = (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER)
                params.setMargins((currentLeftMargin * (1 - interpolatedTime)).toInt(),
                    0,
                    0, (currentBottomMargin * (1 - interpolatedTime)).toInt())
                view?.layoutParams = params
            }
        }.apply {
            duration = 500
            view?.startAnimation(this)
        }
    }

    /**
     * Resets the frame to centred MATCH_PARENT with zero margins in a single step; used by
     * immediate stops, including the one in release.
     */
    private suspend fun scalePlayerViewUpImmediate(playerView: ViewGroup) = withContext(mainDispatcher) {
        val view = playerView.findViewById<View>(R.id.exo_content_frame)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        params.setMargins(0, 0, 0, 0)
        view?.layoutParams = params
    }

    /**
     * Any earlier timeout is cancelled first, so only the latest one can fire. When it fires, it
     * only scales the frame back up; it does not hide the container or change isInNonlinearAd.
     */
    private fun startEmergencyTimeoutForScaleUp() {
        scaleUpTimeout?.cancel(CancellationException("Recreate scaleUpTimeout."))
        scaleUpTimeout = coroutineScope.launch {
            delay(getMaxAdTimeInMs())
            playerView?.let {
                scalePlayerViewUp(it)
            } ?: Timber.d("NonLinearAdController::startEmergencyTimeoutForScaleUp with playerView null!")
        }
    }

    /**
     * Scale-down and the timeout are set up before handleAdAllowed, so a false value from the flow
     * finds them already in place to undo. A null playerView is reported as an error, but the
     * timeout and the collector still start.
     */
    suspend fun handleNonLinearAdStart() {
        isInNonlinearAd = true
        adStartNotifyListener?.playingNonLinearAd(true)
        contentStateController.updateIsNonLinearAdPlaying(true)
        nonLinearAdViewContainer.visibility = View.VISIBLE
        // Scale the current player view down to allow nonLinearAd without overlaying
        playerView?.let {
            scalePlayerViewDown(it)
        } ?: errorReportingProvider.report(
            IllegalStateException("NonLinearAdController::handleNonLinearAdStart with playerView null!")
        )
        startEmergencyTimeoutForScaleUp()
        handleAdAllowed()
    }

    /**
     * Cancelling the timeout first keeps it from scaling up again after this stop has restored the
     * frame; isInNonlinearAd stays true until the restore has run.
     */
    suspend fun handleNonLinearAdStop(immediate: Boolean = false) {
        // Always cancel timeout to restore
        scaleUpTimeout?.cancel(
            CancellationException("Handle nonLinearAdStop.")
        )
        handleNonLinearAdStopInternal(immediate)
        isInNonlinearAd = false
    }

    fun isInNonlinearAd() = isInNonlinearAd

    /**
     * Cancels the collector, then runs an immediate stop on mainDispatcher and detaches the
     * container, leaving the content frame with zero margins.
     */
    suspend fun release() {
        nonLinearAdAllowedStateCollectorJob?.cancel()
        withContext(mainDispatcher) {
            handleNonLinearAdStop(true)
            playerView?.removeView(nonLinearAdViewContainer)
        }
    }

    companion object {
        /**
         * Set as the tag of the container view when it is attached in initAdContainer.
         */
        const val nonLinearAdViewContainerTag = "ZenvotorNonLinearAdViewContainer"
    }
}
