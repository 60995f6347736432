/*
 * Wraps a CBCForwardingPlayer as a VideoPlayer. It routes ExoPlayer player, analytics and DRM
 * callbacks into error handling, plugin events and state tracking, and drives playback start,
 * pause, resume, restart and release. Reads and writes of player state go through mainDispatcher,
 * while initialize runs its setup on ioDispatcher. playerControl stays null until initialize has
 * created the control proxy. On each media item transition the current playlist index is updated;
 * for a new item the plugins are reset and the Velnodex tracking is detached, then attached again
 * when the item's selected source qualifies, with velnodexHandle carrying the handle between these
 * steps and release.
 */
package de.cyletra.vp2gen.core.player

import android.view.View
import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import de.cyletra.vp2gen.AfterSdDowngrade
import de.cyletra.vp2gen.AspectRatioChanged
import de.cyletra.vp2gen.PlayerStopped
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.core.VideoPlayer
import de.cyletra.vp2gen.core.VideoPlayerControl
import de.cyletra.vp2gen.core.VideoQuality
import de.cyletra.vp2gen.core.player.error.CbcClock
import de.cyletra.vp2gen.core.player.error.PlayerBaseErrorHandler
import de.cyletra.vp2gen.core.player.error.VideoPlayerErrorHandler
import de.cyletra.vp2gen.core.player.usecase.PlayerVideoTrackSelectionInitialisationUseCase
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerConfigException
import de.cyletra.vp2gen.interfaces.FriendlyObstructionsProvider
import de.cyletra.vp2gen.interfaces.OnAdClickListener
import de.cyletra.vp2gen.interfaces.PlayerAdProgressProvider
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.interfaces.SkipAdStateListener
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.Source
import de.cyletra.vp2gen.npaw.PlayerNpawAnalyticsController
import de.cyletra.vp2gen.util.setMaxVideoBitRateOrMaxDefaultOnLollipop
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.velnodex.PlayerVelnodexController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import timber.log.Timber

/**
 * mainDispatcher defaults to Dispatchers.Main.immediate, which runs a block at once without a
 * redispatch when the caller is already on the main thread; ioDispatcher defaults to
 * Dispatchers.IO.
 */
class CBCVideoPlayer(
    cbcForwardingPlayer: CBCForwardingPlayer,
    coroutineScope: CoroutineScope,
    onAdClickListener: OnAdClickListener? = null,
    skipAdStateListener: SkipAdStateListener? = null,
    friendlyObstructionsProvider: FriendlyObstructionsProvider? = null,
    coreErrorListener: PlayerCoreErrorListener,
    errorReportingProvider: PlayerErrorReportingProvider,
    videoConfigProvider: PlayerVideoConfigProvider,
    playerConfigProvider: PlayerConfigProvider,
    fpsBasedTrackSelectionController: PlayerFpsBasedTrackSelectionController,
    trackSelectionInitialisationUseCase: PlayerVideoTrackSelectionInitialisationUseCase,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    stateHandler: PlayerStateHandler,
    playerErrorHandler: PlayerBaseErrorHandler
) : CBCPlayerBase(cbcForwardingPlayer, coroutineScope, stateHandler, mainDispatcher, ioDispatcher, playerErrorHandler, playerConfigProvider),
    VideoPlayer,
    Player.Listener,
    AnalyticsListener,
    DrmSessionEventListener,
    TrackChangeListener,
    PlayerCoreContextAwareKoinComponent {

    /**
     * These collaborators come from Koin via by inject(), so each is resolved lazily on first
     * access rather than at construction.
     */
    private val deviceDetection: DeviceDetection by inject()
    private val playerController: PlayerController by inject()
    private val eventManager: PluginEventManager by inject()
    internal val npawAnalyticsController: PlayerNpawAnalyticsController by inject()
    private val velnodexController: PlayerVelnodexController by inject()

    /**
     * Whether the device currently has network access.
     */
    var hasNetwork = true

    /**
     * Built in init with this player and the shared stateHandler; getAdProgressProvider hands the
     * same instance out as a PlayerAdProgressProvider.
     */
    internal val adCallbackListener: PlayerAdProgressController

    /**
     * Handle of the attached Velnodex tracking, -1 if none is attached.
     */
    private var velnodexHandle: Int = -1

    /**
     * Becomes null when setView receives a view that is not a PlayerView, and again in onDestroy.
     */
    var exoPlayerView: PlayerView? = null
        private set

    /**
     * These fields are assigned from the constructor parameters of the same names in init.
     */
    internal val coreErrorListener: PlayerCoreErrorListener
    private val errorReportingProvider: PlayerErrorReportingProvider
    private val videoConfigProvider: PlayerVideoConfigProvider
    private val fpsBasedTrackSelectionController: PlayerFpsBasedTrackSelectionController
    private val trackSelectionInitialisationUseCase: PlayerVideoTrackSelectionInitialisationUseCase

    private var requestSkipAdListener: (() -> Unit)? = null
    private var cbcPlayerControlProxy: CBCPlayerControlProxy? = null

    override val playerControl: VideoPlayerControl?
        get() = cbcPlayerControlProxy

    init {
        // The constructor requires playerErrorHandler to be a VideoPlayerErrorHandler; any other
        // type makes this cast throw and construction fails.
        val baseErrorHandler = playerErrorHandler as VideoPlayerErrorHandler
        this.coreErrorListener = coreErrorListener
        this.errorReportingProvider = errorReportingProvider
        this.videoConfigProvider = videoConfigProvider
        this.fpsBasedTrackSelectionController = fpsBasedTrackSelectionController
        this.trackSelectionInitialisationUseCase = trackSelectionInitialisationUseCase

        // After the error handler switches playback to SD, plugins receive an AfterSdDowngrade
        // event naming this player.
        baseErrorHandler.setAfterSwitchToSdCallback {
            eventManager.fireEvent(AfterSdDowngrade, cbcVideoPlayer = this@CBCVideoPlayer)
        }

        this.adCallbackListener = PlayerAdProgressController(
            stateHandler = stateHandler,
            eventManager = eventManager,
            onAdClickListener = onAdClickListener,
            skipAdStateListener = skipAdStateListener,
            friendlyObstructionsProvider = friendlyObstructionsProvider,
            cbcVideoPlayer = this@CBCVideoPlayer,
            coroutineScope = coroutineScope
        )
        // The state handler gets its back-reference only after adCallbackListener exists, so every
        // field the handler might reach is already set.
        stateHandler.player = this@CBCVideoPlayer
    }

    /**
     * Attaches Velnodex tracking to the player if the selected source of the playlist item is a Velnodex source.
     */
    private suspend fun attachVelnodexTracking(playlistItem: PlayerPlayListItem) {
        // CancellationException is rethrown so coroutine cancellation still propagates; any other
        // failure is reported and swallowed, so a tracking error never aborts the media item
        // transition.
        try {
            val media = playlistItem.selectedManifest
            val source: Source? = media?.selectedSource

            // Ad-only items never attach, and neither do non-Velnodex sources or ones whose URL was
            // not replaced; in those cases velnodexHandle keeps its previous value.
            if (playlistItem.videoConfig.isAdOnly()) return

            // A null manifest leaves source null, so an item without a selected manifest ends here
            // as well.
            if (source == null || !source.isVelnodex || !source.isVelnodexReplacedUrl) return

            val result = velnodexController.attachPlayer(
                cbcForwardingPlayer.exoPlayer,
                source
            )
            velnodexHandle = result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            errorReportingProvider.report(e)
        }
    }

    /**
     * Checks if DRM protected content is configured with a license server
     * and reports a configuration error if it is not.
     */
    private fun checkDRMConfig(mediaItem: MediaItem?, tracks: Tracks) {
        // Any missing link in the tag → playlist item → license server chain leaves licenseServer
        // null, and then any DRM-protected track triggers the report.
        val mediaItemTag = mediaItem?.localConfiguration?.tag as? ContentMediaTag
        val playerPlayListItem = mediaItemTag?.playlistItem
        val licenseServer = playerPlayListItem?.getCurrentLicenseServer()

        tracks.groups.let {
            if (it.isEmpty()) return@let
            it.forEach { trackGroup ->
                var drmProtected = false
                // A group counts as protected as soon as one of its formats carries drmInitData;
                // the loop stops at the first such format.
                for (i in 0 until trackGroup.length) {
                    val trackFormat = trackGroup.getTrackFormat(i)
                    val drmInitData = trackFormat.drmInitData
                    if (drmInitData != null) {
                        drmProtected = true
                        break
                    }
                }

                // return@let leaves the whole scan after the first protected group without a
                // license server, so each call reports at most once.
                if (drmProtected && licenseServer == null) {
                    errorReportingProvider.report(
                        PlayerConfigException.PlayerConfigMissingLicenseServerException,
                        info = "CBCVideoPlayer::checkDRMConfig Content is DRM protected but we have no LicenseServer."
                    )
                    return@let
                }
            }
        }
    }

    private suspend fun detachVelnodex() {
        // Uses whatever velnodexHandle currently holds, including -1 when nothing is attached; the
        // outcome for -1 depends on the controller.
        try {
            val didDetach = velnodexController.detachPlayer(
                cbcForwardingPlayer.exoPlayer,
                velnodexHandle
            )
            // On a failed detach the handle is kept, so a later detach retries with the same
            // value.
            if (didDetach) {
                velnodexHandle = -1
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            errorReportingProvider.report(e)
        }
    }

    /**
     * Returns a start position in milliseconds, e.g. startAtTime 90 gives 90000. With no positive
     * start time, a livestream gets C.TIME_UNSET, ExoPlayer's marker for no explicit position, and
     * other content starts at 0.
     */
    private fun getStartAtTimeOrZero(videoConfig: VideoConfig): Long {
        val startAtTimeLive = videoConfig.timestamps.startAtTime

        return when {
            startAtTimeLive > 0 -> startAtTimeLive * 1000
            videoConfig.isLivestream() -> C.TIME_UNSET
            else -> 0
        }
    }

    private fun leaveBreadcrumb(msg: String) = errorReportingProvider.leaveBreadcrumb(msg)

    @VisibleForTesting
    suspend fun cleanupEventManager() {
        eventManager.resetPlugins()
    }

    /**
     * Pauses the player on the main dispatcher, bypassing the regular play-when-ready handling.
     */
    suspend fun forcePausePlayer() {
        // forceSetPlayWhenReady is used instead of the playWhenReady setter that pausePlayer uses.
        withContext(mainDispatcher) {
            cbcForwardingPlayer.forceSetPlayWhenReady(false)
        }

        leaveBreadcrumb("CBCVideoPlayer::forcePausePlayer")
    }

    fun getAdProgressProvider(): PlayerAdProgressProvider = adCallbackListener

    internal suspend fun getPlayerConfig() = playerConfigProvider.getPlayerConfig()
    internal suspend fun getVideoConfig() = videoConfigProvider.getVideoConfig()

    /**
     * Handles a media item transition. The current playing index is updated and,
     * if the item is a new one, the plugins and the Velnodex tracking are reset.
     *
     * @return whether the transition led to a new playlist item.
     */
    @VisibleForTesting
    @Suppress("MaxLineLength")
    override suspend fun handleMediaItemTransition(mediaItem: MediaItem?, reason: Int, index: Int): Boolean {
        // The media item's tag must be a ContentMediaTag; any other or missing tag yields a null
        // config and the early return below.
        val mediaItemTag = mediaItem?.localConfiguration?.tag as? ContentMediaTag
        val playlistItem = mediaItemTag?.playlistItem
        val mediaId = playlistItem?.id
        val config = playlistItem?.videoConfig
        // Read only for the breadcrumb.
        val isContentPlaying = isPlayingContent()

        errorReportingProvider.leaveBreadcrumb(
            "CBCVideoPlayer::handleMediaItemTransition reason $reason isContentPlaying: $isContentPlaying mediaItem: ${config?.meta?.id}"
        )

        // Once mediaId is non-null, playlistItem is non-null too, which is what the !! on
        // playlistItem further down relies on.
        if (config == null || mediaId == null) {
            errorReportingProvider.leaveBreadcrumb("CBCVideoPlayer::handleMediaTemTransition with null videConfig or mediaId. This should only be the case for empty playlists.")
            return false
        }

        // Detach must come before the attach below, so a new item never keeps the previous item's
        // Velnodex handle.
        val isNewItem = videoConfigProvider.setCurrentPlayingIndex(mediaId)

        if (isNewItem) {
            errorReportingProvider.leaveBreadcrumb("CBCVideoPlayer::handleMediaItemTransition set new playlist item and reset plugins.")
            // Plugin reset and detach happen only for a new item; a transition back to the current
            // item skips both but still runs the attach below.
            cleanupEventManager()

            // Detach currently playing velnodex listener to start fresh in the next step
            detachVelnodex()
        }

        // Attach the Velnodex tracking if the source is a Velnodex source
        attachVelnodexTracking(playlistItem!!)

        return isNewItem
    }

    /**
     * Initialize the player's track selection and listeners.
     */
    override suspend fun initialize(
        hasContentStartEventFiredOverride: Boolean?
    ) {
        // The whole setup runs on ioDispatcher and hops to mainDispatcher only for track selector
        // and listener setup.
        withContext(ioDispatcher) {
            super.initialize(hasContentStartEventFiredOverride)

            Timber.d("CBCVideoPlayer::initialize")

            /**
             * Initialise the video track selection of the track selector
             */
            val trackSelector = withContext(mainDispatcher) {
                initializeTrackSelector(listener = this@CBCVideoPlayer)
            }
            // Without a track selector, video track selection is not initialised, but listeners,
            // the control proxy and the FPS controller are still set up.
            trackSelector?.let {
                trackSelectionInitialisationUseCase.initialiseVideoTrackSelection(
                    trackSelector = it
                )
            }

            cbcForwardingPlayer.addListener(this@CBCVideoPlayer)

            withContext(mainDispatcher) {
                initializeListeners(listener = this@CBCVideoPlayer)
            }

            // Created only here, so playerControl, and the seek in setView, see null before
            // initialize has finished.
            cbcPlayerControlProxy = CBCPlayerControlProxy(cbcForwardingPlayer)

            fpsBasedTrackSelectionController.initialise()
        }
    }

    suspend fun initializePlayout(
        lastPosition: Long?,
        lastMediaItemIndex: Int,
        lastPlayWhenReady: Boolean?
    ) {
        // The player config result is discarded here; only the call itself is made.
        getPlayerConfig()
        // A null video config prepares nothing. A saved lastPosition wins over the config's start
        // time, e.g. lastPosition 5000 is used even when startAtTime is 90.
        getVideoConfig()?.let {
            preparePlayback(
                requestedPosition = lastPosition ?: getStartAtTimeOrZero(it),
                requestedItemIndex = lastMediaItemIndex,
                requestedPlayWhenReady = lastPlayWhenReady
            )
        }
    }

    /**
     * Prepare the playback of the content in the [CBCForwardingPlayer]
     * at the requested position and media item index.
     */
    private fun preparePlayback(
        requestedPosition: Long,
        requestedItemIndex: Int?,
        requestedPlayWhenReady: Boolean?
    ) {
        // The ad-playing flag is cleared synchronously before playback setup is launched.
        stateHandler.updateIsAdPlaying(false)

        // The launch returns at once, so preparePlayback and initializePlayout finish before the
        // playlist is set; a null item index falls back to 0.
        coroutineScope.launch(mainDispatcher) {
            setPlayListAndPlay(
                startPositionMs = requestedPosition,
                mediaItemIndex = requestedItemIndex ?: 0,
                playWhenReady = requestedPlayWhenReady
            )
        }
    }

    /**
     * Fires [PlayerStopped], releases the FPS based track selection and drops the [PlayerView].
     */
    suspend fun onDestroy() {
        // join() waits until the PlayerStopped event has been handled before the FPS controller is
        // released and the view is dropped.
        withContext(mainDispatcher) {
            eventManager.fireEvent(
                event = PlayerStopped(
                    playerId = cbcForwardingPlayer.playerId
                ),
                cbcVideoPlayer = this@CBCVideoPlayer
            ).join()

            fpsBasedTrackSelectionController.release()

            exoPlayerView = null
        }
    }

    override fun onDrmSessionManagerError(
        mediaItemIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        error: Exception
    ) {
        // Both DRM error callbacks return immediately and hand the exception to handlePlayerError
        // in a new coroutine on coroutineScope.
        coroutineScope.launch {
            handlePlayerError(error)
        }
    }

    override fun onDrmSessionManagerError(
        eventTime: AnalyticsListener.EventTime,
        error: Exception
    ) {
        coroutineScope.launch {
            handlePlayerError(error)
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        // The base implementation runs first; currentMediaItem is read synchronously so the DRM
        // check uses the item current when the callback fired, not when the coroutine runs.
        super<CBCPlayerBase>.onTracksChanged(tracks)
        val mediaItem = cbcForwardingPlayer.currentMediaItem

        coroutineScope.launch {
            checkDRMConfig(mediaItem, tracks)
        }
    }

    override suspend fun pausePlayer() {
        withContext(mainDispatcher) {
            cbcForwardingPlayer.playWhenReady = false
        }
        leaveBreadcrumb("CBCVideoPlayer::pausePlayer")
    }

    override suspend fun release() {
        leaveBreadcrumb("CBCVideoPlayer::release")

        val player = cbcForwardingPlayer
        // The clock must be a CbcClock; the exception handler registration for this player is
        // removed before the controller is asked to release.
        val clock = player.getClock()
        (clock as CbcClock).unRegisterExceptionHandler(this)

        val released = playerController.release(
            exoPlayer = player
        )

        // When the controller does not release the player, only jobs are cancelled; NPAW, Velnodex
        // and the speed controller are left as they are.
        if (!released) {
            this.cancelJobs()
            leaveBreadcrumb("CBCVideoPlayer::release ended")
            return
        }

        // On a successful release, analytics and Velnodex are detached before the speed controller
        // is reset and jobs are cancelled.
        detachNpawAnalytics(npawAnalyticsController)

        detachVelnodex()

        speedController.reset()
        cancelJobs()

        leaveBreadcrumb("CBCVideoPlayer::release ended")
    }

    /**
     * Trigger requestSkipAdListener to skip ad
     */
    fun requestSkipAd() {
        Timber.d("CBCPlayer:: requestSkipAd $requestSkipAdListener")
        // Does nothing when no listener is set.
        requestSkipAdListener?.let { it() }
    }

    override suspend fun restartPlayback() {
        Timber.d("CBCPlayer::restartPlayback")

        // Detach currently playing velnodex listener to cleanup
        detachVelnodex()

        // A livestream restarts with C.TIME_UNSET rather than the old position; other content
        // resumes at the current position, read on the main dispatcher like the index and
        // play-when-ready state below.
        val requestedPosition: Long = when {
            videoConfigProvider.getVideoConfig()?.isLivestream() == true -> {
                C.TIME_UNSET
            }
            else -> withContext(mainDispatcher) {
                cbcForwardingPlayer.currentPosition
            }
        }

        val requestedItemIndex = withContext(mainDispatcher) {
            cbcForwardingPlayer.currentMediaItemIndex
        }
        val requestedPlayWhenReady = withContext(mainDispatcher) {
            cbcForwardingPlayer.playWhenReady
        }
        // setPlayListAndPlay is called directly here, not launched as in preparePlayback, so
        // restartPlayback suspends until it returns.
        setPlayListAndPlay(
            startPositionMs = requestedPosition,
            mediaItemIndex = requestedItemIndex,
            playWhenReady = requestedPlayWhenReady
        )
    }

    override suspend fun resumePlayer() {
        val autoPlayOnResume = playerConfigProvider.getPlayerConfig().autoplayOnResume
        // An ad resumes even when autoplayOnResume is off; with the flag off and no ad playing,
        // only the breadcrumb is left and playback stays paused.
        if (autoPlayOnResume || stateHandler.isAdPlaying()) {
            withContext(mainDispatcher) {
                cbcForwardingPlayer.playWhenReady = true
            }
        }
        leaveBreadcrumb("CBCVideoPlayer::resumePlayer autoplayOnResume=$autoPlayOnResume")
    }

    /**
     * Set a listener for ad skipping.
     *
     * This listener will be called when the user wants to skip an ad.
     * Don't use it to implement the actual logic to skip an ad.
     */
    fun setRequestSkipListener(listener : (() -> Unit)?) {
        Timber.d("CBCPlayer:: set requestSkipAdListener $listener")
        requestSkipAdListener = listener
    }

    /**
     * Sets the [PlayerView] used to render the video and attaches the forwarding player to it.
     */
    override suspend fun setView(view: View) {
        withContext(mainDispatcher) {
            // initialize the view holder and use it as video surface of a player
            exoPlayerView = view as? PlayerView
            // forwardingPlayer is attached to the view, and the proxy then seeks to the position
            // it already reports; before initialize the proxy is null and no seek happens.
            exoPlayerView?.player = forwardingPlayer
            cbcPlayerControlProxy?.seekTo(cbcPlayerControlProxy?.currentPosition ?: 0)
        }
    }

    /**
     * Fires [AspectRatioChanged] with the aspect ratio of the new video size.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        Timber.d("CBCVideoPlayer::onVideoSizeChanged width=${videoSize.width} height=${videoSize.height} pixelWidthHeightRatio=${videoSize.pixelWidthHeightRatio}")
        // Guards the division below; a 0 height fires no event.
        if (videoSize.height == 0) return
        // Width times pixel ratio over height, e.g. 1920 × 1.0 / 1080 ≈ 1.78; anamorphic 1440 ×
        // 1.333 / 1080 ≈ 1.78 as well.
        val aspectRatio = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
        eventManager.fireEvent(AspectRatioChanged(aspectRatio))
    }

    /**
     * The forwarding player's track selector, or null when it has none; quality changes reach
     * [listener] through [onVideoQualityChange].
     */
    @Suppress("UNUSED_PARAMETER")
    private fun initializeTrackSelector(listener: TrackChangeListener): PlayerTrackSelector? =
        cbcForwardingPlayer.getTrackSelector()

    /** The state handler follows the player's and analytics events, [listener] its analytics events. */
    private fun initializeListeners(listener: AnalyticsListener) {
        // The state handler is registered both as a player listener and as an analytics listener,
        // and this player as an analytics listener, so analytics events reach both.
        cbcForwardingPlayer.addListener(stateHandler)
        cbcForwardingPlayer.addAnalyticsListener(stateHandler)
        cbcForwardingPlayer.addAnalyticsListener(listener)
    }

    override suspend fun onVideoQualityChange(videoQuality: VideoQuality) {

        // Update TrackSelector
        val trackSelector = getTrackSelector()
        // Without a track selector, or when buildUponParameters or the bitrate helper yields null,
        // the bitrate cap stays unchanged, yet the quality control event below is still fired.
        if (existsTrackSelectorWarnIfNull(trackSelector) && trackSelector != null) {
            trackSelector.buildUponParameters()
                ?.setMaxVideoBitRateOrMaxDefaultOnLollipop(
                deviceDetection = deviceDetection,
                desiredBitrate = videoQuality.bitRate
            )?.let { parameters ->
                withContext(mainDispatcher) {
                    // Only applying the built parameters runs on the main dispatcher; building
                    // them runs on the caller's dispatcher.
                    trackSelector.setParameters(parameters.build())
                }
            }
        }

        eventManager.fireEvent(videoQuality.controlType, cbcVideoPlayer = this@CBCVideoPlayer)
    }
}
