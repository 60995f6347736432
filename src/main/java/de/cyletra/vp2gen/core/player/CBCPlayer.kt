/*
 * Runs one ExoPlayer-backed forwarding player for a playlist of content and ads. The zenvotor
 * controller sequences the ads, Velnodex tracking is attached to the player, and plugins are told
 * about playback through the event manager. initialize() must run first: it reads the player
 * config, sets up track selection, waits for the startup jobs, adds the listeners and creates the
 * control proxy. initializePlayout() then works out a start position and starts the sequencer. The
 * sequencer either prepares the content directly or hands playback to zenvotorCallbackListener,
 * which swaps the player between the ad item and the content playlist. The state handler's ad flag
 * is shared state: while it is set, the position and index getters report the controller's saved
 * content values instead of the player's own. handleMediaItemTransition resets plugins and
 * restarts the sequencer when the playlist item changes, and release() and onDestroy() tear the
 * parts down.
 */
package de.cyletra.vp2gen.core.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import de.cyletra.vp2gen.AfterPlaylistFinished
import de.cyletra.vp2gen.AfterPrepared
import de.cyletra.vp2gen.AfterSdDowngrade
import de.cyletra.vp2gen.BeforeAdStart
import de.cyletra.vp2gen.BeforeContentStart
import de.cyletra.vp2gen.LoadingFinished
import de.cyletra.vp2gen.LoadingStarted
import de.cyletra.vp2gen.PlayerPaused
import de.cyletra.vp2gen.PlayerStopped
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.SkipAdClicked
import de.cyletra.vp2gen.config.AdController
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.core.JobCenter
import de.cyletra.vp2gen.core.VideoPlayer
import de.cyletra.vp2gen.core.VideoPlayerControl
import de.cyletra.vp2gen.core.VideoQuality
import de.cyletra.vp2gen.core.player.error.CbcClock
import de.cyletra.vp2gen.core.player.error.VideoPlayerErrorHandler
import de.cyletra.vp2gen.core.player.usecase.PlayerVideoTrackSelectionInitialisationUseCase
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.error.StreamingErrorReportingNetworkDataSource
import de.cyletra.vp2gen.interfaces.AdDialogDecisionListener
import de.cyletra.vp2gen.interfaces.AdProgressIndicatorListener
import de.cyletra.vp2gen.interfaces.FriendlyObstructionsProvider
import de.cyletra.vp2gen.interfaces.OnAdClickListener
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.interfaces.SkipAdStateListener
import de.cyletra.vp2gen.interfaces.ZenvotorCallbackListener
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.npaw.PlayerNpawAnalyticsController
import de.cyletra.vp2gen.zenvotor.ZenvotorController
import de.cyletra.vp2gen.zenvotor.model.CBCFriendlyObstructionPurpose
import de.cyletra.vp2gen.ui.PlayerCoreGlue
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.util.setMaxVideoBitRateOrMaxDefaultOnLollipop
import de.cyletra.vp2gen.velnodex.PlayerVelnodexController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.component.inject
import timber.log.Timber

/**
 * The same stateHandler instance goes to the base class, to the VideoPlayerErrorHandler built
 * here, and is linked back to this player in init. Its ad flags therefore drive both error
 * handling and the position getters. By default it wraps the forwarding player and uses the main
 * dispatcher.
 */
class CBCPlayer(
    cbcForwardingPlayer: CBCForwardingPlayer,
    coroutineScope: CoroutineScope,
    glue: PlayerCoreGlue,
    internal val coreErrorListener: PlayerCoreErrorListener,
    private val onAdClickListener: OnAdClickListener? = null,
    private val skipAdStateListener: SkipAdStateListener? = null,
    private val adProgressIndicatorListener: AdProgressIndicatorListener? = null,
    private val friendlyObstructionsProvider: FriendlyObstructionsProvider? = null,
    private val activityContext: Context,
    internal val errorReportingProvider: PlayerErrorReportingProvider,
    internal val videoConfigProvider: PlayerVideoConfigProvider,
    private val playerConfigProvider: PlayerConfigProvider,
    private val playerPreferences: PlayerPreferences,
    private val mediaItemFactory: PlayerMediaItemFactory,
    private val fpsBasedTrackSelectionController: PlayerFpsBasedTrackSelectionController,
    private val trackSelectionInitialisationUseCase: PlayerVideoTrackSelectionInitialisationUseCase,
    gson: Gson,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    stateHandler: PlayerStateHandler = PlayerStateHandler(
        cbcForwardingPlayer,
        coroutineScope,
        mainDispatcher
    ),
    streamingErrorReporting: StreamingErrorReportingNetworkDataSource
) : CBCPlayerBase(
    cbcForwardingPlayer = cbcForwardingPlayer,
    coroutineScope = coroutineScope,
    stateHandler = stateHandler,
    mainDispatcher = mainDispatcher,
    ioDispatcher = ioDispatcher,
    playerErrorHandler = VideoPlayerErrorHandler(
        streamingErrorHandler = streamingErrorReporting,
        playerStateHandler = stateHandler,
        playerCoreGlue = glue,
        errorReportingProvider = errorReportingProvider,
        videoConfigProvider = videoConfigProvider,
        gson = gson,
        playerConfigProvider = playerConfigProvider,
        playerPreferences = playerPreferences,
        coreErrorListener = coreErrorListener,
        player = cbcForwardingPlayer,
        mainDispatcher = mainDispatcher
    )
),
    VideoPlayer,
    Player.Listener,
    AnalyticsListener,
    DrmSessionEventListener,
    TrackChangeListener,
    PlayerCoreContextAwareKoinComponent {
    // Stays null until initialize() creates it, so getPlayerControl() returns null and setView()
    // skips its seek before then.
    private var cbcPlayerControlProxy: CBCPlayerControlProxy? = null

    // Set by setView(). While it is null, initializePlayout() starts no sequencer and
    // handleMediaItemTransition() does not rebuild the zenvotor controller.
    internal var exoPlayerView: PlayerView? = null
    var hasNetwork: Boolean = true

    // remoteConfig is injected
    private val remoteConfigProvider: PlayerRemoteConfigProvider by inject()

    // jobCenter is injected
    private val jobCenter: JobCenter by inject()

    // deviceDetection is injected
    private val deviceDetection: DeviceDetection by inject()

    // playerController is injected
    private val playerController: PlayerController by inject()

    // adController is injected
    private val adController: AdController by inject()

    // eventManager is injected
    private val eventManager: PluginEventManager by inject()

    // npawAnalyticsController is injected
    internal val npawAnalyticsController: PlayerNpawAnalyticsController by inject()

    // velnodexController is injected
    private val velnodexController: PlayerVelnodexController by inject()

    /**
     * whether the player config contains a zenvotor config
     */
    private var hasZenvoTorConfig: Boolean = false

    /**
     * zenvotorController object to request zenvotor tags
     */
    private var zenvotorController: ZenvotorController? = null

    /**
     * Velnodex initialization request object reference
     */
    private var velnodexHandle: Int = -1

    // Handed to every ZenvotorController built here. It opens an ad URL as an ACTION_VIEW intent
    // through the activity context.
    private val onAdUrlOpenListener: (String) -> Unit = { url ->
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        ContextCompat.startActivity(activityContext, intent, null)
    }

    /**
     * listener to handle actions given from the zenvotor controller
     */
    private var zenvotorCallbackListener: ZenvotorCallbackListener =
        object : ZenvotorCallbackListener {
            // Reports the state handler's linear-ad flag through the player's own isAdPlaying().
            override fun isPlayingAd(): Boolean = this@CBCPlayer.isAdPlaying()

            override fun onAdClick(
                adDialogDecisionListener: AdDialogDecisionListener,
                adUrlCallback: OnAdClickListener.AdUrlCallback
            ) {
                // Forwarded as it is; it does nothing when no click listener was given.
                onAdClickListener?.onAdClick(adDialogDecisionListener, adUrlCallback)
            }

            override fun onAdSkipped() {
                Timber.d("ZenvotorCallbackListener::trackSkipAd")
                // This player is passed as the event source, as with the other player events fired
                // here.
                eventManager.fireEvent(SkipAdClicked, this@CBCPlayer)
            }

            override fun playAd(videoUrl: String) {
                Timber.d("ZenvotorCallbackListener::playAd $videoUrl")
                // LoadingFinished is fired before BeforeAdStart, so plugins see loading end before
                // the ad starts. Both are fired before the ad item is prepared.
                eventManager.fireEvent(LoadingFinished)
                eventManager.fireEvent(BeforeAdStart, this@CBCPlayer)
                prepareAdPlayback(videoUrl)
            }

            override fun playContent(positionAfterAd: Long, mediaItemIndex: Int?) {
                Timber.d("ZenvotorCallbackListener::playContent $positionAfterAd $mediaItemIndex")
                eventManager.fireEvent(LoadingFinished)
                // A null mediaItemIndex makes setPlayListAndPlay take the index from
                // videoConfigProvider and ignore positionAfterAd. In ad-only mode the content is
                // not played at all.
                prepareVideoPlaybackIfNotAdOnly(positionAfterAd, mediaItemIndex)
            }

            override fun playingNonLinearAd(isPlaying: Boolean) {
                Timber.d("ZenvotorCallbackListener::playNonLinearAd $isPlaying")
                // Kept apart from the linear-ad flag, so a non-linear ad does not switch the
                // position getters to the controller's saved values.
                stateHandler.updateIsNonLinearAdPlaying(isPlaying)
            }

            override fun updateAdProgressIndicator(
                totalCommercialsDurationInSeconds: Double?,
                totalCommercialsCurrentTimeInSeconds: Double?,
                progress: Int?
            ) {
                adProgressIndicatorListener?.updateAdProgressIndicator(
                    totalCommercialsDurationInSeconds,
                    totalCommercialsCurrentTimeInSeconds,
                    progress
                )
            }

            override fun updateAdProgressIndicatorVisibility(show: Boolean) {
                adProgressIndicatorListener?.updateAdProgressIndicatorVisibility(show)
            }

            override fun updateSkipAdVisibility(show: Boolean) {
                skipAdStateListener?.updateSkipAdVisibility(show)
            }

            override fun getFriendlyObstructions(): Map<View, CBCFriendlyObstructionPurpose> {
                // An empty map is returned when no provider was given.
                return friendlyObstructionsProvider?.friendlyObstructions.orEmpty()
            }
        }

    // Reset to false when the playlist item changes and set to true after BeforeContentStart
    // fires. initializePlayout() can override it so the event is not fired again.
    var hasBeforeContentStartEventBeenFired: Boolean = false

    // The cast holds because the constructor always passes a VideoPlayerErrorHandler to the base
    // class.
    init {
        val playerErrorHandler = this.playerErrorHandler
        (playerErrorHandler as VideoPlayerErrorHandler).setAfterSwitchToSdCallback {
            // Tells plugins once the error handler has switched playback to an SD rendition.
            eventManager.fireEvent(AfterSdDowngrade, this)
        }
        // Links the state handler back to this player after the fields above exist.
        stateHandler.setPlayer(this)
    }

    /**
     * attach Velnodex Tracking to [cbcForwardingPlayer]
     * @param playlistItem the playlist item whose selected source is tracked
     */
    private suspend fun attachVelnodexTracking(playlistItem: PlayerPlayListItem?): Unit = try {
        // Any null step in the chain means there is no source, and tracking is skipped.
        val source = playlistItem?.selectedManifest?.selectedSource

        // Tracking is attached only for Velnodex sources whose URL was replaced. For any other
        // source the previous handle stays as it is.
        if (source != null && source.isVelnodex && source.isVelnodexReplacedUrl) {
            // The returned handle is kept so that detachVelnodex() can hand the same one back.
            velnodexHandle = velnodexController.attachPlayer(cbcForwardingPlayer.exoPlayer, source)
        }
    } catch (exception: Throwable) {
        // Failures are reported and not rethrown, so handleMediaItemTransition still goes on to
        // fire BeforeContentStart.
        errorReportingProvider.report(exception)
    }

    // The handle is reset to -1 only when the controller confirms the detach. On false or on an
    // exception the old handle is kept.
    private suspend fun detachVelnodex(): Unit = try {
        if (
            velnodexController.detachPlayer(
                cbcForwardingPlayer.exoPlayer,
                velnodexHandle
            )
        ) {
            velnodexHandle = -1
        }
    } catch (exception: Throwable) {
        errorReportingProvider.report(exception)
    }

    // A positive startAtTime is multiplied by 1000, so 90 becomes 90000. Zero or below gives the
    // unset time for a livestream and 0 for anything else.
    private fun getStartAtTimeOrZero(videoConfig: VideoConfig): Long =
        videoConfig.timestamps.startAtTime.let {
            if (it > 0) it * 1000L
            else if (videoConfig.isLivestream()) -9223372036854775807 // C.TIME_UNSET
            else 0L
        }

    /**
     * initialize the zenvotorController
     * @return the zenvotorController instance
     */
    private suspend fun initZenvotorController(
        videoConfig: VideoConfig,
        playerView: PlayerView,
        lastPosition: Long?,
        lastMediaItemIndex: Int
    ) = withContext(ioDispatcher) {
        val playerConfig = getPlayerConfig()
        leaveBreadcrumb("CBCPlayer::initZenvotorController")
        // The previous controller is released before its replacement is built.
        zenvotorController?.release()
        ZenvotorController(
            playerProgressViewProvider = cbcForwardingPlayer,
            playerConfig = playerConfig,
            videoConfig = videoConfig,
            videoView = playerView,
            zenvotorCallbackListener = zenvotorCallbackListener,
            stateProvider = ZenvotorControllerCallback(this@CBCPlayer),
            remoteConfigProvider = remoteConfigProvider,
            deviceDetection = deviceDetection,
            onAdUrlOpenListener = onAdUrlOpenListener,
            coroutineScope = coroutineScope,
            adController = adController,
            videoConfigProvider = videoConfigProvider,
            errorReportingProvider = errorReportingProvider,
            lastContentPosition = lastPosition ?: 0L,
            lastContentMediaItemIndex = lastMediaItemIndex,
            context = activityContext,
            playerPreferences = playerPreferences
        ).also { newController ->
            newController.creationCompleteJob?.join()
            // Until this assignment, the field still refers to the released previous controller,
            // and the position getters read from that one during an ad.
            zenvotorController = newController
        }
    }

    /**
     * Leaves a breadcrumb at the error reporting provider.
     */
    private fun leaveBreadcrumb(msg: String) = errorReportingProvider.leaveBreadcrumb(msg)

    /*
    * Function to play the ad with main exoplayer
    */
    private fun prepareAdPlayback(address: String) {
        // Swaps the player's playlist for a single ad item. If anything fails, it falls back to
        // the content.
        Timber.i("CBCPlayer::prepareAdPlayback $address")

        // The ad flag is set before the coroutine starts. From then on, getCurrentPosition and
        // getCurrentMediaItemIndex report the zenvotor controller's saved content values instead
        // of the ad's.
        stateHandler.updateIsAdPlaying(true)

        // Launched without a dispatcher, so the player is read and written inside
        // withContext(mainDispatcher) blocks.
        coroutineScope.launch {
            // These defaults reach the fallback if reading the player fails: a null index and
            // position 0, which start the provider's current item.
            var restartMediaItemIndex: Int? = null
            var restartPosition = 0L

            try {
                // These are read straight from the forwarding player, not through
                // getCurrentPosition(), so they are the player's real values even though the ad
                // flag is already set.
                restartMediaItemIndex =
                    withContext(mainDispatcher) { cbcForwardingPlayer.currentMediaItemIndex }
                restartPosition = withContext(mainDispatcher) {
                    cbcForwardingPlayer.currentPosition
                }
                val playerConfig = playerConfigProvider.getPlayerConfig()

                val mediaItem =
                    mediaItemFactory.buildAdvertisingMediaItem(Uri.parse(address), playerConfig)
                Timber.d("preparing mediasource with player")
                withContext(mainDispatcher) {
                    // setMediaItem replaces the whole content playlist with the one ad item. The
                    // content comes back later through setPlayListAndPlay.
                    cbcForwardingPlayer.exoPlayer.setMediaItem(
                        mediaItem
                    )
                    cbcForwardingPlayer.exoPlayer.prepare()
                }
            } catch (exception: Throwable) {
                // After reporting, playback goes back to the content at the captured position, or
                // the playlist is cleared in ad-only mode.
                errorReportingProvider.report(exception)
                prepareVideoPlaybackIfNotAdOnly(
                    restartPosition,
                    restartMediaItemIndex
                )
            }
        }
    }

    /*
   * Function to play the content with main exoplayer
   */
    private fun preparePlayback(startPosition: Long, mediaItemIndex: Int?) {
        // The ad flag is cleared before the coroutine starts, so the position getters switch back
        // to the player's own values at once.
        stateHandler.updateIsAdPlaying(false)

        coroutineScope.launch(mainDispatcher) {
            setPlayListAndPlay(startPosition, mediaItemIndex)
        }
    }

    /**
     * prepare playback if not in ad only mode.
     * In ad only mode the media sources of the player are cleared and AfterPlaylistFinished is fired.
     *
     * @param startPosition start position of the media
     * @param initMediaItemIndex the initial media item index passed to the media sources if passed otherwise the media item index will be fetched from the videoConfigProvider
     */
    private fun prepareVideoPlaybackIfNotAdOnly(
        startPosition: Long,
        initMediaItemIndex: Int?
    ) {
        // In ad-only mode there is no content. The flag is cleared, the playlist is emptied on the
        // main dispatcher, and AfterPlaylistFinished fires without waiting for the emptying.
        if (!videoConfigProvider.isAdOnly) {
            preparePlayback(startPosition, initMediaItemIndex)
        } else {
            stateHandler.updateIsAdPlaying(false)
            coroutineScope.launch(mainDispatcher) {
                cbcForwardingPlayer.setMediaSources(emptyList())
            }
            eventManager.fireEvent(AfterPlaylistFinished(), this)
        }
    }

    /**
     * Builds the content media items of the playlist, passes them to the player and prepares it
     *
     * @param startPositionMs start position of the media
     */
    internal suspend fun setPlayListAndPlay(
        startPositionMs: Long,
        lastMediaItemIndex: Int?
    ) {
        // An explicit index from the caller wins. Otherwise the provider's current item is used.
        val mediaItemIndex =
            lastMediaItemIndex ?: videoConfigProvider.getCurrentMediaItemIndex()
        val playerConfig = playerConfigProvider.getPlayerConfig()
        val remoteConfig = remoteConfigProvider.getRemoteConfig()

        // Media items are built for the whole playlist, not just the current item.
        val mediaItems = videoConfigProvider.getPlaylist()
            .let { playerPlayLists ->
                mediaItemFactory.buildContentMediaItems(
                    playlist = playerPlayLists,
                    playerConfig = playerConfig,
                    remoteConfig = remoteConfig
                )
            }

        // With index 0 and position 0, the items are set without a start point. Otherwise a start
        // index is given. The position is kept only when the caller gave an index: index 1 with
        // 15000 starts item 1 at 15000 ms. With a null index and a provider index of 2, item 2
        // starts at its default position and a start of 30000 is dropped.
        if (mediaItemIndex <= 0 && startPositionMs <= 0L) {
            withContext(mainDispatcher) {
                cbcForwardingPlayer.setMediaItems(mediaItems)
            }
        } else {
            withContext(mainDispatcher) {
                cbcForwardingPlayer.setMediaItems(
                    /* mediaItems = */ mediaItems,
                    /* startIndex = */ mediaItemIndex,
                    /* startPositionMs = */ if (lastMediaItemIndex != null) {
                        startPositionMs
                    } else {
                        C.TIME_UNSET
                    }
                )
            }
        }

        withContext(mainDispatcher) {
            // Prepared only after the items are set, so preparation loads the chosen start item.
            cbcForwardingPlayer.prepare()
        }
    }

    /**
     * start player loading either the content or the advertisement if a zenvotor config is present
     */
    private fun startPlayoutWithSequencer(
        videoConfig: VideoConfig,
        playerView: PlayerView,
        lastPosition: Long?,
        lastMediaItemIndex: Int
    ) {
        // The controller is built on the IO dispatcher and this coroutine waits until it is
        // complete. When the controller reports that the video starts with an ad, this coroutine
        // prepares nothing.
        coroutineScope.launch {
            leaveBreadcrumb("CBCPlayer::startPlayoutWithSequencer")
            // initialize zenvotor tags object and processing flag for sequencer
            val controller = initZenvotorController(
                videoConfig,
                playerView,
                lastPosition,
                lastMediaItemIndex
            )
            // if no adController is to be loaded directly play the content
            if (!controller.shouldStartVideoWithAd()) {
                // A null lastPosition becomes 0 here.
                prepareVideoPlaybackIfNotAdOnly(
                    lastPosition ?: 0L,
                    lastMediaItemIndex
                )
            }
        }
    }

    // Notifies the plugins about the pause and resets them
    @VisibleForTesting
    suspend fun cleanupEventManager() {
        // join() waits until the PlayerPaused event has been handled, so the plugins get the pause
        // before they are reset.
        eventManager.fireEvent(PlayerPaused, this).join()
        eventManager.resetPlugins()
    }

    // While an ad plays, the player's index belongs to the ad, so the content index comes from the
    // zenvotor controller. It is null if no controller exists.
    fun getCurrentMediaItemIndex(): Int? = if (isAdPlaying()) {
        zenvotorController?.lastContentMediaItemIndex
    } else {
        cbcForwardingPlayer.currentMediaItemIndex
    }

    // Like the index getter: while an ad plays, this is the controller's saved content position,
    // or null when there is no controller.
    fun getCurrentPosition(): Long? = if (isAdPlaying()) {
        zenvotorController?.lastContentPosition
    } else {
        cbcForwardingPlayer.currentPosition
    }

    internal suspend fun getPlayerConfig() = playerConfigProvider.getPlayerConfig()

    // Null until initialize() has built the proxy.
    override fun getPlayerControl(): VideoPlayerControl? = cbcPlayerControlProxy

    internal suspend fun getVideoConfig(): VideoConfig? = videoConfigProvider.getVideoConfig()

    // The media item's tag tells ad items from content items: a ContentMediaTag carries the
    // playlist item and its video config. Ad items return at once. Content items without a config
    // or id only leave a breadcrumb. Otherwise the provider is told the new id, and from then on
    // the plugins, Velnodex and BeforeContentStart are handled.
    @VisibleForTesting
    override suspend fun handleMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
        currentMediaItemIndex: Int
    ) {
        val mediaId =
            (mediaItem)?.mediaId
        val mediaTag = mediaItem?.localConfiguration?.tag
        val playListItem =
            (mediaTag as? ContentMediaTag)?.playlistItem
        val videoConfig = playListItem?.videoConfig
        val isAdvertisementPlaying = mediaTag is AdvertisementMediaTag
        // Used only in the breadcrumb below.
        val isContentPlaying = isPlayingContent()

        errorReportingProvider.leaveBreadcrumb(
            "CBCPlayer::handleMediaItemTransition reason $reason " +
                "isAdvertisementPlaying: $isAdvertisementPlaying " +
                "isContentPlaying: $isContentPlaying " +
                "mediaItem: ${videoConfig?.meta?.id}"
        )

        // Transitions to advertisements are not handled here.
        if (isAdvertisementPlaying) {
            return
        }

        if (videoConfig == null || mediaId == null) {
            errorReportingProvider.leaveBreadcrumb(
                "CBCPlayer::handleMediaTemTransition with null " +
                    "videConfig or mediaId. This should only be the case for empty playlists."
            )
            return
        }
        // Returns true when this id changes the current playlist item. This gates the plugin reset
        // and the sequencer restart.
        val needToStartSequencer = videoConfigProvider.setCurrentPlayingIndex(mediaId)

        // Plugins are only reset and the sequencer is only restarted when the current playlist
        // item has changed.
        if (needToStartSequencer) {
            errorReportingProvider.leaveBreadcrumb("CBCPlayer::handleMediaItemTransition set new playlist item and reset plugins.")
            hasBeforeContentStartEventBeenFired = false
            // The plugins get PlayerPaused and are reset, and Velnodex is detached from the old
            // item, before anything is set up for the new one.
            cleanupEventManager()
            detachVelnodex()

            // The sequencer restarts only when a PlayerView has been set and the player config has
            // a zenvotor config.
            exoPlayerView?.let { playerView ->
                if (hasZenvoTorConfig) {
                    eventManager.fireEvent(LoadingStarted, this)

                    // The controller is rebuilt with no saved position, which becomes 0, and with
                    // the index of the item just transitioned to.
                    val zenvotorController = initZenvotorController(
                        videoConfig,
                        playerView,
                        null,
                        currentMediaItemIndex
                    )
                    // When the item starts with an ad, this returns before Velnodex is attached and
                    // before BeforeContentStart. Both are left to a later transition.
                    if (zenvotorController.shouldStartVideoWithAd()) return
                }
            }
        }
        // Reached when the item did not change, when there is no view or no zenvotor config, or
        // when the item starts without an ad.
        leaveBreadcrumb("CBCPlayer::handleContentStart")
        attachVelnodexTracking(playListItem)

        // BeforeContentStart is fired only once per playlist item.
        if (hasBeforeContentStartEventBeenFired.not()) {
            eventManager.fireEvent(BeforeContentStart, this)
            hasBeforeContentStartEventBeenFired = true
        }
    }

    // Later steps depend on the order here. The zenvotor flag and the clock's exception handler
    // come first. The track selector, which is read on the main dispatcher, comes next and is
    // skipped when null. Then the startup jobs are awaited, the listeners are added and the player
    // is set up on main. Only then is AfterPrepared fired and the control proxy created.
    override suspend fun initialize() = withContext(ioDispatcher) {
        Timber.d("CBCPlayer::initialize")
        // hasZenvoTorConfig is set only here, so sequencer restarts in handleMediaItemTransition
        // depend on initialize having run.
        getPlayerConfig().let { playerConfig ->
            hasZenvoTorConfig = playerConfig.zenvoTorConfig != null
        }

        (cbcForwardingPlayer.getClock() as CbcClock).registerExceptionHandler(this@CBCPlayer)

        // Set up track selector which gets saved preferences
        // Initialises the Video Track Selector
        withContext(mainDispatcher) {
            getTrackSelector()
        }?.let { trackSelector ->
            trackSelectionInitialisationUseCase.initialiseVideoTrackSelection(
                trackSelector
            )
        }
        collectAudioLanguage()
        collectSubtitle()
        collectPlaybackSpeed()

        Timber.d("Collecting Jobs")
        // await the startup jobs one after another
        jobCenter.startupJobs().forEach {
            val timeout = remoteConfigProvider.getRemoteConfig().metrics.blockingJobsTimeout
            withTimeoutOrNull(timeout) { it.await() }
        }

        // The listeners are added only after the startup jobs, so events from before that point do
        // not reach this player or the state handler.
        cbcForwardingPlayer.addListener(this@CBCPlayer)
        cbcForwardingPlayer.addListener(stateHandler)
        cbcForwardingPlayer.addAnalyticsListener(stateHandler)
        withContext(mainDispatcher) {
            cbcForwardingPlayer.initializeOnMain()
        }
        eventManager.fireEvent(AfterPrepared(cbcForwardingPlayer.playerId), this@CBCPlayer)
        // The proxy is created after AfterPrepared is fired, so getPlayerControl() returns null
        // until this line.
        cbcPlayerControlProxy = CBCPlayerControlProxy(cbcForwardingPlayer)

        initEventLogger()

        fpsBasedTrackSelectionController.initialise()
    }

    // Works out the start position and starts the sequencer. A given lastPosition wins. Without
    // one, the config's start time is used, and without a config the position is 0. Nothing starts
    // when there is no video config or no view.
    suspend fun initializePlayout(
        lastPosition: Long?,
        lastMediaItemIndex: Int,
        hasContentStartEventFiredOverride: Boolean?
    ) {
        // A non-null override replaces the once-per-item flag, so a restored session can keep
        // BeforeContentStart from firing twice.
        hasContentStartEventFiredOverride?.also {
            hasBeforeContentStartEventBeenFired = it
        }

        getPlayerConfig()

        val videoConfig = getVideoConfig()

        val startPosition = lastPosition
            ?: videoConfig?.let { getStartAtTimeOrZero(it) }
            ?: 0L

        videoConfig?.let { config ->
            exoPlayerView?.let { playerView ->
                startPlayoutWithSequencer(
                    config,
                    playerView,
                    startPosition,
                    lastMediaItemIndex
                )
            }
        }
    }

    /**
     * Stops the plugins and releases the zenvotor and track selection controllers
     */
    suspend fun onDestroy() = withContext(mainDispatcher) {
        // Waits until PlayerStopped has been handled before releasing the controllers.
        eventManager.fireEvent(PlayerStopped(cbcForwardingPlayer.playerId), this@CBCPlayer).join()

        try {
            // A failing zenvotor release is only left as a breadcrumb, so the track selection
            // controller is still released.
            zenvotorController?.release()
        } catch (exception: Throwable) {
            // A failing zenvotor release is only left as a breadcrumb, so the track selection
            // controller below is still released.
            errorReportingProvider.leaveBreadcrumb("CBCPlayer::onDestroy error ${exception.localizedMessage}")
        }

        fpsBasedTrackSelectionController.release()
    }

    override fun onDrmSessionManagerError(
        mediaItemIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        error: Exception
    ) {
        // This callback is not a suspend function, so the error goes to handlePlayerError through
        // a coroutine launched in the player's scope.
        coroutineScope.launch { handlePlayerError(error) }
    }

    /**
     * Called when a Ui contol changes the video quality
     */
    override suspend fun onVideoQualityChange(videoQuality: VideoQuality) {
        // Caps the maximum video bitrate at the chosen quality. Nothing changes when there is no
        // track selector, but the analytics event below still fires.
        val trackSelector = getTrackSelector()
        if (existsTrackSelectorWarnIfNull(trackSelector) && trackSelector != null) {
            trackSelector.setTrackSelectionParameters(
                trackSelector.buildUponParameters()
                    .setMaxVideoBitRateOrMaxDefaultOnLollipop(
                        deviceDetection,
                        videoQuality.bitRate
                    )
            )
        }

        // Trigger the appropriate Analytic Event
        eventManager.fireEvent(videoQuality.controlType, this)
    }

    /**
     * pause player
     */
    override suspend fun pausePlayer() {
        withContext(mainDispatcher) {
            // This changes only playWhenReady. The player keeps its media and its position.
            cbcForwardingPlayer.playWhenReady = false
        }
        leaveBreadcrumb("CBCPlayer::pausePlayer")
    }

    /**
     * release player resources
     */
    override suspend fun release() {
        leaveBreadcrumb("CBCPlayer::release")
        (cbcForwardingPlayer.getClock() as CbcClock).unRegisterExceptionHandler(this)
        // The clock handler is unregistered before the player controller is asked to release the
        // player. When it declines, only the jobs are cancelled.
        val isReleased = playerController.release(cbcForwardingPlayer)
        // If the player controller doesn't release the player, only the jobs are cancelled. NPAW,
        // Velnodex and the release jobs are skipped.
        if (!isReleased) {
            cancelJobs()
            leaveBreadcrumb("CBCPlayer::release ended")
            return
        }

        detachNpawAnalytics(npawAnalyticsController)
        detachVelnodex()

        Timber.d("Releasing all jobs")
        // await the release jobs one after another
        jobCenter.releaseJobs().forEach {
            val timeout = remoteConfigProvider.getRemoteConfig().metrics.blockingJobsTimeout
            withTimeoutOrNull(timeout) { it.await() }
        }

        // some post playback cleanup
        speedController.reset()

        // Jobs are cancelled last, after the release jobs have finished or run out of time.
        cancelJobs()
        leaveBreadcrumb("CBCPlayer::release ended")
    }

    /**
     * Triggers an Ad skip by Ui event only
     */
    fun requestSkipAd() {
        // Does nothing when no controller exists.
        zenvotorController?.requestSkipAd()
    }

    // Rebuilds the content playlist at the last position. The getters are read on the main
    // dispatcher, so during an ad they give the controller's saved content values. A null position
    // becomes 0. A null index makes setPlayListAndPlay use the provider's index and the default
    // position.
    override suspend fun restartPlayback() {
        detachVelnodex()

        val lastPosition =
            withContext(mainDispatcher) { getCurrentPosition() }
        val lastMediaItemIndex =
            withContext(mainDispatcher) { getCurrentMediaItemIndex() }

        setPlayListAndPlay(lastPosition ?: 0L, lastMediaItemIndex)
    }

    override suspend fun resumePlayer() {
        // The player resumes only when the config's autoplayOnResume is set. Either way, a
        // breadcrumb records the value.
        val resume = playerConfigProvider.getPlayerConfig().autoplayOnResume
        if (resume) {
            withContext(mainDispatcher) {
                cbcForwardingPlayer.playWhenReady = true
            }
        }
        leaveBreadcrumb("CBCPlayer::resumePlayer autoplayOnResume=$resume")
    }

    override suspend fun setView(view: View) {
        withContext(mainDispatcher) {
            // A view that is not a PlayerView sets the field to null. The sequencer is then not
            // started or restarted.
            exoPlayerView = view as? PlayerView
            exoPlayerView?.player = forwardingPlayer
            // Seeks to the current position so playback carries on in the new view. The seek is
            // skipped before initialize() has created the proxy.
            cbcPlayerControlProxy?.seekTo(
                cbcPlayerControlProxy?.currentPosition ?: 0L
            )
        }
    }

    /**
     * Companion object for Constants
     */
    companion object {
        const val TEXT_TRACK = 2
    }

    // The analytics overload of the DRM error callback is handled in the same way as the
    // session-manager overload.
    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        coroutineScope.launch { handlePlayerError(error) }
    }
}
