/*
 * Hosts full-screen playback of the session's current video, live stream or on-demand, in an
 * ExoPlayer-backed PlayerFragment that is driven by a PluginBroker. onCreate reads
 * VideoSession.currentVideo, adds the fragments and loads side data (EPG items for live, video-bar
 * teasers and the next video for VOD); each path then reaches init(), which schedules every broker
 * plugin and starts playback. Most configuration objects are lazy and chained: videoFragment needs
 * playerConfig, which needs the ad config, which needs adCallConfig and contentVideo, so the
 * fields they read must be settled before first access. Lifecycle callbacks pair EventBus
 * registration with a start/stop of the player, the EPG refresh timer, re-login and the
 * concurrency check/heartbeat/stop requests.
 */
package de.seltato.everest.activity

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.cast.framework.CastButtonFactory
import de.cyletra.vp2gen.PluginBroker
import de.cyletra.vp2gen.broker.condition.CallCountDividableBy
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Playing
import de.cyletra.vp2gen.broker.trigger.DwellSecond
import de.cyletra.vp2gen.broker.trigger.EverySecond
import de.cyletra.vp2gen.broker.trigger.Percent
import de.cyletra.vp2gen.broker.trigger.Prepare
import de.cyletra.vp2gen.broker.trigger.SurfaceClicked
import de.cyletra.vp2gen.broker.trigger.VideoChanged
import de.cyletra.vp2gen.broker.trigger.VideoPlayerError
import de.cyletra.vp2gen.core.CutlistController
import de.cyletra.vp2gen.core.VideoQuality
import de.cyletra.vp2gen.core.exo2.ExoPlayer as VideoPlayer
import de.cyletra.vp2gen.interfaces.CloseCaptionsChangedListener
import de.cyletra.vp2gen.interfaces.ContentFinishedListener
import de.cyletra.vp2gen.interfaces.NetworkOperationInterface
import de.cyletra.vp2gen.interfaces.AdDialogDecisionListener
import de.cyletra.vp2gen.interfaces.OnAdClickListener
import de.cyletra.vp2gen.interfaces.OnBufferingListener
import de.cyletra.vp2gen.interfaces.OnGeoblockedListener
import de.cyletra.vp2gen.interfaces.PlayerPlayPauseStopClickListener
import de.cyletra.vp2gen.interfaces.VideoQualityChangedListener
import de.cyletra.vp2gen.model.AbstractVideo
import de.cyletra.vp2gen.model.ContentVideo
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.State
import de.cyletra.vp2gen.model.meta.TrackingInfo
import de.cyletra.vp2gen.model.nielsen.NielsenChannelInfoJSONObject
import de.cyletra.vp2gen.model.nielsen.NielsenConfigJSONObject
import de.cyletra.vp2gen.model.nielsen.NielsenContentJSONObject
import de.cyletra.vp2gen.plugin.AbstractPlugin
import de.cyletra.vp2gen.plugin.ErrorReporting
import de.cyletra.vp2gen.plugin.EventReporting
import de.cyletra.vp2gen.plugin.GeoblockCheck
import de.cyletra.vp2gen.plugin.Heartbeat
import de.cyletra.vp2gen.plugin.LogWriter
import de.cyletra.vp2gen.plugin.TrackingEvent
import de.cyletra.vp2gen.plugin.UniversalHttpPlugin
import de.cyletra.vp2gen.plugin.ad.zenvotor.ZenvotorAdViewPlugin
import de.cyletra.vp2gen.zenvotor.AdCallConfig
import de.cyletra.vp2gen.zenvotor.PrerollFinishListener
import de.cyletra.vp2gen.zenvotor.ZenvotorConfig
import de.cyletra.vp2gen.ui.PlayerFragment
import de.cyletra.vp2gen.ui.PlayerViewFragment
import de.cyletra.vp2gen.util.VideoPlayerUtils
import de.seltato.everest.EverestApp
import de.seltato.everest.controller.CastController
import de.seltato.everest.controller.MovieStatisticsController
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.extension.showError
import de.seltato.everest.interfaces.GeoblockLiveListener
import de.seltato.everest.model.json.EpgItems
import de.seltato.everest.model.json.Movies
import de.seltato.everest.model.json.User
import de.seltato.everest.model.pojo.ResumeOptions
import de.seltato.everest.model_premium.Video
import de.seltato.everest.shared.utils.HttpUtil
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.ScreenUtils
import de.seltato.everest.shared.utils.StationUtils
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.BugsnagHelper
import de.seltato.everest.util.ConnectivityUtils
import de.seltato.everest.util.RatingHelper
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.util.firstNonNull
import de.seltato.everest.video.OverlayPluginConfigurator
import de.seltato.everest.video.VideoController
import de.seltato.everest.video.VideoSession
import de.seltato.everest.video.widevine.TVNowWidevineCallback
import de.seltato.everest.video.widevine.controller.ContentMediaController
import de.seltato.everest.video.widevine.controller.ContentMediaVodController
import de.seltato.everest.video.widevine.plugin.GeoblockCheckLive
import de.seltato.everest.view.dialog.CustomDialogFragment
import de.seltato.tvnow.R
import de.zenvotor.mobileSDK.ScAdView
import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import rx.Observable
import rx.subscriptions.Subscriptions
import timber.log.Timber
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.TimeUnit

class PlayerExoActivity : AppCompatActivity(), OnAdClickListener, OnBufferingListener {
    /**
     * Rx subscriptions start as empty ones so unsubscribeAll and stopEpgRefresh can call
     * unsubscribe before any request was made.
     */
    private var videoBarSubscription = Subscriptions.empty()
    private var epgSubscription = Subscriptions.empty()
    private var refreshSubscription = Subscriptions.empty()
    private var autoplaySubscription = Subscriptions.empty()
    /**
     * Checked by autoStartVideo to refuse a second automatic start; nothing shown here sets it to
     * true.
     */
    private var autoStartDone = false
    /**
     * Guards refreshEpg against stacking timers; cleared when the timer fires and by
     * stopEpgRefresh, so a timer that fires after a stop does nothing.
     */
    private var epgRefreshScheduled = false
    /**
     * Set in onCreate before adCallConfig is first built; adCallConfig keeps the value it saw at
     * that moment.
     */
    private var adsEnabled = false
    private var geoblockCheck: GeoblockCheckLive? = null
    private var mediaController: ContentMediaController? = null
    /**
     * Set by showErrorDialog; once true, content-finished handling finishes the activity and
     * autoStartVideo returns without starting the next video.
     */
    private var errorDialogShown = false
    /**
     * Created on first use by findCachedView; it only ever holds views that were found.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Fallback bumper for the separator map: picks a random bumper for the video's station and
     * takes its HQ URL, or stays an empty string when there is no collection, no bumper or no HQ
     * URL.
     */
    private val bumperUrl: String by lazy {
        var result = ""
        val bumperCollection = NetworkServiceClient.bumperCollection
        bumperCollection?.let { collection ->
            collection.getRandomBumperByStation(video.station)?.let { bumper ->
                bumper.urlHq?.let {
                    result = it
                }
            }
        }
        result
    }
    private val pluginBroker: PluginBroker by lazy { PluginBroker() }
    private val contentVideo: ContentVideo by lazy { buildContentVideo() }
    /**
     * adsEnabled is read when this is first built, so onCreate must settle adsEnabled before
     * anything reaches videoFragment (videoFragment needs playerConfig, which needs
     * zenvotorConfig, which needs adCallConfig).
     */
    private val adCallConfig: AdCallConfig by lazy { createAdCallConfig(this, adsEnabled) }
    /**
     * Built on first access to playerConfig and reads adCallConfig, so it takes in whatever
     * adsEnabled held at that time.
     */
    private val zenvotorConfig: ZenvotorConfig by lazy { buildZenvotorConfig() }
    private val playerConfig: PlayerConfig by lazy { buildPlayerConfig() }
    private val isToggoAdvertising: Boolean by lazy { false }
    /**
     * The first access, in setupFragments, builds contentVideo, playerConfig, the ad config and
     * adCallConfig in turn, and also constructs the fragment and attaches its listeners.
     */
    val videoFragment: PlayerFragment by lazy { initVideoFragment(contentVideo, playerConfig) }
    /**
     * JSON body shared by the concurrency check, heartbeat and stop requests; it is built once
     * from the user token and the session key, so later changes to either are not picked up.
     */
    private val concurrencyData: String by lazy { "{ \"jwt\": \"${video.userToken}\", \"sessionKey\": \"${AppSession.sessionKey}\" }" }
    /**
     * The check, heartbeat and stop plugins append "/check", "/heartbeat" and "/stop" to this
     * base.
     */
    private val concurrencyEndpoint: String by lazy { "${AppSession.everestApiEndpoint}concurrency" }
    private val concurrencyCheckPlugin: UniversalHttpPlugin by lazy { buildCheckPlugin(concurrencyData, concurrencyEndpoint) }
    private val concurrencyStopPlugin: UniversalHttpPlugin by lazy { initConcurrencyStopPlugin(concurrencyData, concurrencyEndpoint) }

    /**
     * Replaced in onCreate by VideoSession.currentVideo; most lazy builders read it, so they must
     * not run before that assignment.
     */
    private var video = Video()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // A failure in the superclass call is only logged, and setup carries on.
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Exception) {
            Timber.e("onCreate: $e")
        }

        AppSession.configReady = true
        // adsEnabled is settled here, before setupFragments first touches videoFragment and so
        // builds adCallConfig.
        adsEnabled = PrefsHelper.isAdTrackingEnabled()
        if (AppSession.getAppConfig().ignoreAdOptOut) {
            adsEnabled = false
        }

        Timber.d("--------------------------------------")
        Timber.d("onCreate: ")

        setContentView(R.layout.activity_player_zenvotor)
        // With no current video there is nothing to play, so the activity closes before any
        // fragment or request is created.
        if (VideoSession.currentVideo == null) {
            finish()
            return
        } else {
            VideoSession.currentVideo?.let {
                video = it
            }
        }
        // On recreation, portrait returns early, so no fragments or data loads are set up.
        if (savedInstanceState != null) {
            if (!ScreenUtils.isLandscape(this)) {
                return
            }
            Timber.d("onCreate: " + VideoSession.playbackPosition)
            // playbackPosition is written every second by the EverySecond plugin in initPlugins;
            // copying it into startAt makes the rebuilt contentVideo start at the last known
            // position.
            video.startAt = VideoSession.playbackPosition.toInt()
            if (VideoSession.isResumePending) {
                video.isSkipPreroll = true
            }
        }
        // This flag also feeds playerConfig (its argument is !isResumePending) and makes onResume
        // call startPlayer.
        if (PrefsHelper.getBoolean("isPrerollsFinished", false)) {
            VideoSession.isResumePending = true
        }
        // Fragments are added before the data loads, because init() and startPlayerDeferred assume
        // videoFragment already exists.
        setupFragments()
        loadContentData()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        // Registration is paired with the unregister in onPause so the @Subscribe handlers get
        // events only while resumed.
        EventBus.getDefault().register(this)
        if (VideoSession.isResumePending) {
            // After a stop in onPause this restarts playback; startPlayer itself skips the work
            // unless VideoSession.isEnded is false.
            startPlayer()
        }
        lifecycleScope.launch { VideoPlayerUtils.hide(this@PlayerExoActivity) }

        // Touches the lazy concurrencyCheckPlugin, which builds it on first resume and posts to
        // "<endpoint>/check"; a 402 reply ends in an error dialog through handleCheckResponse.
        concurrencyCheckPlugin.makeHttpRequest()
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause: %s", isChangingConfigurations)
        EventBus.getDefault().unregister(this)
        // Pauses VOD or releases the live player, reports movie statistics for VOD, and sends the
        // concurrency stop request, without finishing the activity.
        stopPlayer(false, true)
        stopEpgRefresh()
        NetworkServiceClient.stopReLogin()
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy: %s", isChangingConfigurations)
        unsubscribeAll()
        // Clears the fragment handed to CastController in init so it does not keep a reference to
        // this activity's fragment.
        CastController.setPlayerFragment(null)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.main_activity_menu, menu)
        // The cast button is set up only on non-tablets; any exception from that setup is logged
        // and the menu is still shown.
        if (!EverestApp.isTablet()) {
            try {
                CastButtonFactory.setUpMediaRouteButton(this, menu, de.seltato.everest.R.id.media_route_menu_item)
            } catch (e: Exception) {
                Timber.d("onCreateOptionsMenu: %s", e)
            }

        }
        return true
    }

    private fun setupFragments() {
        val playerViewFragment = PlayerViewFragment()
        val manager = supportFragmentManager
        // PlayerViewFragment goes into the playerContainer view; PlayerFragment is added without a
        // container.
        manager.beginTransaction().add(de.seltato.everest.R.id.playerContainer, playerViewFragment, "PlayerViewFragment").commit()
        // On tablets PlayerFragment is not added here, although videoFragment is still built by
        // this check.
        if (!EverestApp.isTablet() && !videoFragment.isAdded) {
            manager.beginTransaction().add(videoFragment, "PlayerFragment").commit()
        }
    }

    private fun startPlayerDeferred() {
        // init can be reached from Rx subscriber callbacks, so the start is posted to the UI
        // thread.
        runOnUiThread { videoFragment.startPlayer() }
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.StopPlayerEvent) {
        // Stops playback, reports statistics and finishes.
        stopPlayer(true, true)
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.StopPlayerWithoutMovieStatisticEvent) {
        // Same as the stop event above but skips reportMovieStatistics.
        stopPlayer(true, false)
    }

    @Subscribe
    fun onEventMainThread(event: AppEvents.CastSessionStartedEvent) {
        ReportingUtils.reportChromecastEvent(ReportingUtils.lastPagePath, "on")
    }

    private fun loadContentData() {
        // Live playback needs EPG data before init; VOD starts once the video-bar request ends,
        // while the next-video lookup runs on its own.
        if (video.isLiveStream) {
            loadEpg(false)
        } else {
            loadVideoBarMovies()
            loadAutoplayVideo()
        }
    }

    private fun loadVideoBarMovies() {
        videoBarSubscription = NetworkServiceClient.getVideoBarMovies(video.id).subscribe({ response ->
            if (response is Movies) {
                // A Movies response without teaser information stores an empty list, so later
                // readers of VideoSession.teasers get a list rather than null.
                val teasers = response.teaserSetItem.teaserSetInformation?.teasers ?: ArrayList()
                VideoSession.teasers = teasers
            }
            // init runs on success and on error alike, so a failed teaser request never blocks
            // playback.
            init()
        }) { throwable ->
            Timber.d("loadVideoBarMovies: %s", throwable)
            init()
        }
    }

    private fun loadAutoplayVideo() {
        // Only stores VideoSession.nextVideo for the content-finished handler; an error just
        // leaves it as it was.
        autoplaySubscription = NetworkServiceClient.getNextVideo(video.id)
            .subscribe({ nextVideo -> VideoSession.nextVideo = nextVideo }) { Timber.d("loadAutoplay error: $it") }
    }

    /**
     * timerSubscription is false for the first load and true for timer refreshes: only the first
     * load calls init, and only its failure shows the finishing error dialog.
     */
    private fun loadEpg(timerSubscription: Boolean) {
        Timber.d("loadEpg: ")
        epgSubscription = NetworkServiceClient.fetchEpgItems().subscribe({ epgItems: EpgItems ->
            VideoSession.updateEpgItems(epgItems)
            if (!timerSubscription) {
                init()
            }
            // Each successful load arms the next 30-second refresh, so EPG data keeps updating
            // until stopEpgRefresh.
            refreshEpg()
        })
        { e ->
            Timber.d("loadEpg: %s", e)
            if (!timerSubscription) {
                // Refresh failures are only logged, so playback keeps the previous EPG data.
                showError(e)
            }
        }
    }

    private fun refreshEpg() {
        Timber.d("refreshEpg: ")
        if (!epgRefreshScheduled) {
            epgRefreshScheduled = true
            // The flag is checked again when the timer fires because stopEpgRefresh may have
            // cleared it in between; loadEpg runs on the UI thread because it may call showError
            // and init.
            refreshSubscription = Observable
                .timer(30, TimeUnit.SECONDS)
                .subscribe({
                    if (epgRefreshScheduled) {
                        epgRefreshScheduled = false
                        runOnUiThread {
                            loadEpg(true)
                        }
                    }
                }) { throwable -> Timber.d("onError: $throwable") }
        }
    }

    private fun showError(error: Throwable) {
        // Uses the showError extension builder; its only action closes the dialog and finishes the
        // activity.
        showError {
            setThrowable(error)
            setPositiveAction {
                dismissDialog()
                finish()
            }
        }
    }

    private fun startPlayer() {
        Timber.d("startPlayer")
        // VideoSession.isEnded is used here as a one-shot guard: init sets it true, stopPlayer
        // sets it false, so startPlayer acts only after a stop. For example init → onPause (false)
        // → onResume with a pending resume → this block runs once and sets it true again.
        if (!VideoSession.isEnded) {
            VideoSession.isEnded = true
            if (videoFragment.isInitialized) {
                if (video.isLiveStream) {
                    // A live player is released in stopPlayer, so resuming rebuilds the whole
                    // activity rather than restarting the player.
                    recreate()
                } else {
                    videoFragment.videoPlayerControl?.start()
                }
            }
            // Called for live and VOD; it re-arms the EPG timer that onPause cancelled.
            refreshEpg()
            NetworkServiceClient.startReLogin()
        }
    }

    private fun stopPlayer(finish: Boolean, reportStatistics: Boolean) {
        Timber.d("stopPlayer")
        // Clearing isEnded lets the next startPlayer call go through.
        VideoSession.isEnded = false
        // Before init starts the fragment there is no player to pause or release.
        if (videoFragment.isInitialized) {
            if (video.isLiveStream) {
                videoFragment.player.release()
            } else {
                videoFragment.videoPlayerControl?.pause()
            }
        }
        if (reportStatistics && !video.isLiveStream && videoFragment.isInitialized) {
            reportMovieStatistics()
        }
        if (finish) {
            finish()
        }

        // The concurrency stop request is sent on every stop, including each onPause.
        concurrencyStopPlugin.makeHttpRequest()
    }

    private fun reportMovieStatistics() {
        // Walks playerState → videoSequence → video and reports only when the current sequence is
        // content; during an ad, or with any link null, nothing is sent.
        val state = videoFragment.player.state
        state.playerState?.let { playerState ->
            playerState.videoSequence?.let { videoSequence ->
                videoSequence.video?.let { video ->
                    if (video is ContentVideo) {
                        val contentVideo = video
                        val duration = contentVideo.duration
                        // Content position is multiplied by 1000 before sending, while duration is
                        // passed unscaled; e.g. a position of 125 is sent as 125000.
                        val position = contentVideo.position * 1000

                        MovieStatisticsController.sendMovieStats(this.video.id, false, duration, position)
                    }
                }
            }
        }
    }

    fun init() {
        // Data callbacks can arrive after the activity started finishing; starting plugins or the
        // player then would act on a dead activity.
        if (isFinishing || isDestroyed) {
            return
        }

        NetworkServiceClient.startReLogin()
        // Marks the session as started so a later startPlayer does nothing until stopPlayer clears
        // the flag.
        VideoSession.isEnded = true
        CastController.setPlayerFragment(videoFragment)
        // Plugins are scheduled before the deferred start so that VideoChanged, Prepare and the
        // per-second triggers of the first video reach them.
        initPlugins()
        startPlayerDeferred()
    }

    private fun buildContentVideo(): ContentVideo {
        val media = StringBuilder()

        // The media identifier is "livestream-<station>" for live and "<id>-0" for VOD.
        if (video.isLiveStream) {
            media
                .append("livestream-")
                .append(video.station)
        } else {
            media
                .append(video.id)
                .append("-0")
        }

        val isLiveStream = if (video.isLiveStream) "Y" else "N"
        // Live streams use a fixed duration of 86400 in the tracking data instead of the video's
        // own duration.
        val duration = if (video.isLiveStream) 86400 else video.intDuration

        val trackingInfo = TrackingInfo()
        trackingInfo.ivwTag = video.ivwTag
        // Falls back to PayStatus.DEFAULT when the video gives no pay status.
        trackingInfo.payStatus = firstNonNull(video.getPayStatusByTimeType(), TrackingInfo.PayStatus.DEFAULT)!!
        // startType indexes the enum values, so a value outside that range throws when
        // contentVideo is first built.
        trackingInfo.startType = TrackingInfo.StartType.values()[video.startType]

        val appName = VideoPlayerUtils.getAppName(this, packageName)
        val versionName = VideoPlayerUtils.getAppVersionName(this, packageName)
        trackingInfo.nielsenConfig = NielsenConfigJSONObject("YOUR_NIELSEN_APP_ID", appName, versionName, "eu", "")
        trackingInfo.nielsenChannelInfo = NielsenChannelInfoJSONObject(video.station)

        val title = video.formatTitle
        val subTitle = video.headline

        val pDB = "p7,${video.id}"
        val pSN = "p8,$duration"
        val pEN = "p9,${video.headline}"
        val pSI = "p10,${video.station}now"
        val pSY = "p12,Content"
        val pLE = "p18,${isLiveStream}"

        trackingInfo.nielsenContent = NielsenContentJSONObject("content", media.toString(), title, subTitle,
            duration, "p2,N", pDB, pSN, pEN, pSI, pSY, pLE)

        trackingInfo.isTrackingAllowed = BugsnagHelper.isEnabled()
        trackingInfo.bitmovinAnalyticsApiKey = "YOUR_BITMOVIN_ANALYTICS_API_KEY"

        val contentVideo = ContentVideo()
        contentVideo.type = AbstractVideo.Type.DASH
        contentVideo.position = video.startAt
        contentVideo.trackingInfo = trackingInfo
        contentVideo.id = video.id
        contentVideo.duration = video.intDuration
        contentVideo.sdUrl = video.manifest.dash
        contentVideo.hdUrl = video.manifest.dashHD
        contentVideo.isLiveStream = video.isLiveStream
        // Live content is always flagged as DRM; VOD takes the flag from the video.
        contentVideo.isDrm = if (contentVideo.isLiveStream) true else video.isDrm
        contentVideo.isStrictDrm1080p = video.isStrictDrm1080p
        // The mark is duration minus eshBreakpoint, with a floor of 10: duration 2700 and
        // breakpoint 2640 give 60; breakpoint 2695 gives 5, raised to 10; a breakpoint of 0 or
        // less gives 10 directly.
        contentVideo.continuousPlaySectionMarkInSeconds = video.intDuration - video.eshBreakpoint
        if (video.eshBreakpoint <= 0) {
            contentVideo.continuousPlaySectionMarkInSeconds = 10
        }

        if (contentVideo.continuousPlaySectionMarkInSeconds < 10) {
            contentVideo.continuousPlaySectionMarkInSeconds = 10
        }
        return contentVideo
    }

    private fun initVideoFragment(video: ContentVideo, config: PlayerConfig): PlayerFragment {
        // The Widevine callback takes the license server URL and user token from this.video, the
        // app's Video model, not from the ContentVideo parameter.
        val videoPlayerFragment = PlayerFragment.buildPlayerFragment(pluginBroker, video, true, null, this, C.WIDEVINE_UUID, TVNowWidevineCallback(this.video.licenseServerUrl,
            this.video.userToken), config)

        videoPlayerFragment.playPauseStopClickListener = object : PlayerPlayPauseStopClickListener {
            override fun onPlayerPlayButtonClick() {
                Timber.i("Player is playing")
            }

            override fun onPlayerPausedButtonClick() {
                // Pausing sets VideoSession.isStarted; playing and stopping do not change it.
                VideoSession.isStarted = true
                Timber.i("Player is paused")
            }

            override fun onPlayerStopButtonClick() {
                Timber.i("Player is stopped")
                stopPlayer(true, true)
            }
        }

        videoPlayerFragment.videoQualityChangedListener = object : VideoQualityChangedListener {
            override fun onVideoQualityChanged(videoQuality: VideoQuality) {}
        }

        videoPlayerFragment.closeCaptionsChangedListener = object : CloseCaptionsChangedListener {
            override fun onCloseCaptionsChanged(isActivated: Boolean) {}
        }

        videoPlayerFragment.contentFinishedListener = object : ContentFinishedListener {
            override fun onContentFinished() {
                // The listener removes itself first so a second finish notification cannot start
                // the next video twice.
                videoPlayerFragment.contentFinishedListener = null
                // Live streams, a shown error dialog, or continuous play switched off in the app
                // config all close the player when content ends.
                if (this@PlayerExoActivity.video.isLiveStream || errorDialogShown || !AppSession.getAppConfig().isContinousPlay) {
                    finish()
                } else {
                    // Cleared so the next video is not handled as a resume of this one.
                    VideoSession.isResumePending = false
                    val nextVideo = VideoSession.nextVideo
                    if (nextVideo != null) {
                        autoStartVideo(nextVideo)
                    } else {
                        finish()
                    }
                }
            }
        }

        videoPlayerFragment.prerollFinishListener = object : PrerollFinishListener {
            override fun onPrerollFinished() {}
        }
        return videoPlayerFragment
    }

    private fun initPlugins() {
        val userStatus = User.getHeartbeatMappedSubscriptionState(PrefsHelper.getString("subscription_user_state"))
        configureOverlay()
        initConcurrencyHeartbeatPlugin(concurrencyData, concurrencyEndpoint)
        initContentMediaController()
        initGeoblocking()
        scheduleHeartbeat(userStatus)
        scheduleEventReporting(userStatus)
        initErrorReporting()
        // Replaces the player view with a fresh one whenever the video changes
        pluginBroker.schedule(object : AbstractPlugin() {
            override fun execute(player: VideoPlayer?, cutlistController: CutlistController, state: State) {
                // On every VideoChanged the existing view with id player is swapped for a fresh
                // PlayerView without built-in controls, inserted at index 0 so it stays below the
                // other children of root.
                val exoPlayerView = PlayerView(this@PlayerExoActivity)
                exoPlayerView.id = de.seltato.everest.R.id.player
                exoPlayerView.useController = false
                val root = this@PlayerExoActivity.findViewById<ViewGroup>(de.seltato.everest.R.id.root)
                if (root != null) {
                    val playerView = root.findViewById<View>(de.seltato.everest.R.id.player)
                    (playerView!!.parent as ViewGroup).removeView(playerView)
                    root.addView(exoPlayerView, 0)
                    player?.setView(exoPlayerView)
                }
                val nextVideoSequence = cutlistController.nextVideoSequence
                // Content-start reporting and the rating counter run only when the upcoming
                // sequence is content, not an ad.
                if (nextVideoSequence.video is ContentVideo) {
                    ReportingUtils.reportVideoEvent(this@PlayerExoActivity.video, "content-start", "android_exo")
                    RatingHelper.incrementContentStarts()
                }
            }
        }).recurring().on(VideoChanged())
        // Keeps the content position so a recreated activity can resume there
        pluginBroker.schedule(object : AbstractPlugin() {
            override fun execute(player: VideoPlayer?, cutlistController: CutlistController, state: State) {
                val currentVideo = state.playerState?.videoSequence?.video
                if (currentVideo is ContentVideo) {
                    // Runs every second, so after a recreation onCreate can resume at most about a
                    // second behind.
                    VideoSession.playbackPosition = currentVideo.position.toLong()
                }
            }
        }).recurring().on(EverySecond())
    }

    private fun initContentMediaController() {
        mediaController = ContentMediaController(this, videoFragment, video)
        // The same controller is scheduled twice: once on the first content VideoChanged, then
        // again on each surface click during content.
        pluginBroker.schedule(mediaController).once().on(VideoChanged()).onlyIf(Content())
        pluginBroker.schedule(mediaController).recurring().on(SurfaceClicked()).onlyIf(Content())

    }

    private fun unsubscribeAll() {
        // refreshSubscription is not in this list; onPause cancels it through stopEpgRefresh.
        videoBarSubscription.unsubscribe()
        autoplaySubscription.unsubscribe()
        epgSubscription.unsubscribe()
    }

    private fun configureOverlay() {
        // Overlays are configured only for VOD; for live this returns at once.
        if (video.isLiveStream) {
            return
        }
        val configurator = OverlayPluginConfigurator()
        configurator.context = this
        configurator.cornerLogoDrawable = video.getCornerLogoResource(this)
        // Always false here, because this line is reached only for VOD.
        configurator.cornerLogoEnabled = video.isLiveStream
        configurator.firstOverlayEnabled = video.isDontCall
        configurator.firstOverlayDrawable = video.dontCallResource
        configurator.secondOverlayEnabled = video.isPriceProvided
        configurator.secondOverlayDrawable = video.priceProvidedResource
        configurator.thirdOverlayEnabled = video.isProductPlacement
        configurator.thirdOverlayDrawable = video.productPlacementResource
        configurator.fragment = videoFragment
        configurator.broker = pluginBroker
        configurator.scheduleOverlays()
    }

    private fun initGeoblocking() {
        if (video.isLiveStream) {
            initLiveGeoblockingListener()
            initLiveGeoblocking()
            // The first live geoblock check runs once before Prepare; later checks are chained
            // from its result listener.
            pluginBroker.schedule(geoblockCheck).once().before(Prepare())
        } else {
            initVodGeoblocking()
        }
    }

    private fun initLiveGeoblocking() {
        val client = HttpUtil.getOkHttpClient("android", video.userToken)
        // The station query uses VideoSession.selectedMovieId rather than this video's station
        // field.
        val url = AppSession.getAppConfig().baseStreamingURL + "/?station=" + VideoSession.selectedMovieId

        geoblockCheck = GeoblockCheckLive.Builder().setUrl(url).setResponseParser(LiveGeoblockingParser()).setHttpClient(client).setListener(initLiveGeoblockingListener()).build()
    }

    private fun initLiveGeoblockingListener(): GeoblockLiveListener {
        return object : GeoblockLiveListener {
            override fun onGeoblockCheckResult(state: State, priority: Int) {
                val playerState = state.playerState
                // Schedules the next check at the current dwell time plus the returned priority,
                // in seconds: dwellTime 120 and priority 300 run it once at dwell second 420, and
                // only while content is playing.
                val dwellSecond = playerState.dwellTime + priority
                pluginBroker.schedule(geoblockCheck)
                    .once()
                    .on(DwellSecond().anyOf(dwellSecond))
                    .onlyIf(Content(), Playing())
            }

            override fun onGeoblocked(localization: String) {
                // The localization key from the check becomes the dialog's message key.
                showErrorDialog(localization)
            }
        }
    }

    private fun initVodGeoblocking() {
        val client = HttpUtil.getOkHttpClient("android", video.userToken)
        // The endpoint comes from a string resource formatted with the build's geoblock endpoint
        // and the video id.
        val endpoint = resources.getString(R.string.geoblocking, de.seltato.tvnow.BuildConfig.GEOBLOCK_ENDPOINT, video.id)
        val geoblocking = GeoblockCheck.Builder()
            .setEndpoint(endpoint)
            .setFragment(videoFragment)
            .setGeoblockResponseParser(object : GeoblockCheck.GeoblockResponseParser {
                override fun parseGeoblockResponse(bodyJson: String): Boolean {
                    return false
                }
            })
            .setHttpClient(client)
            .setGeoblockedCallback(object : OnGeoblockedListener {
                override fun onGeoblocked() {
                    // Uses a fixed message key; showErrorDialog posts to the UI thread, so this
                    // callback may come from any thread.
                    showErrorDialog("mobile.video.geoblocked")
                }
            }).build()
        pluginBroker.schedule(geoblocking).once().before(Prepare())
    }

    private fun scheduleHeartbeat(status: TrackingEvent.UserStatus) {
        val heartbeat = Heartbeat.Builder(playerConfig)
            .setHttpClient(OkHttpClient())
            .setEndpoint(Uri.parse(ReportingUtils.buildHeartbeatUrl(AppSession.getAppConfig().baseHeartBeatReportingURL, video.isLiveStream)))
            .setDeviceType(if (EverestApp.isPhone()) TrackingEvent.DeviceType.PHONE else TrackingEvent.DeviceType.TABLET)
            .setUserStatus(status)
            .build()
        // Every second while content plays, but CallCountDividableBy(HALF_MIN) lets only every
        // 30th qualifying call through, so the heartbeat goes out every 30 seconds of playback.
        pluginBroker.schedule(heartbeat as AbstractPlugin).recurring()
            .on(EverySecond())
            .onlyIf(Content(), Playing(), CallCountDividableBy(NumbersReporting.HALF_MIN.value))
    }

    private fun scheduleEventReporting(status: TrackingEvent.UserStatus) {
        // One builder is reused: each setEventType is followed by build(), so every scheduled
        // plugin keeps the event type set just before it.
        val eventReporting = EventReporting.Builder(playerConfig)
            .setEndpoint(Uri.parse(ReportingUtils.buildHeartbeatUrl(AppSession.getAppConfig().baseHeartBeatReportingURL, video.isLiveStream)))
            .setDeviceType(if (EverestApp.isPhone()) TrackingEvent.DeviceType.PHONE else TrackingEvent.DeviceType.TABLET)
            .setUserStatus(status)
            .setHttpClient(OkHttpClient())
        if (video.isLiveStream) {
            // Live streams send a single QUAL event at 30 seconds of dwell time.
            eventReporting.setEventType(TrackingEvent.EventType.QUAL)
            pluginBroker.schedule(eventReporting.build()).once()
                .on(DwellSecond().anyOf(NumbersReporting.QUAL.value))
                .onlyIf(Content(), Playing())
        } else {
            eventReporting.setEventType(TrackingEvent.EventType.CLIPQUAL)
            // VOD sends CLIPQUAL at dwell second 15, NOWQUAL at 180 and QUAL at 30, each once
            // while content plays.
            pluginBroker.schedule(eventReporting.build()).once()
                .on(DwellSecond().anyOf(NumbersReporting.CLIPQUAL.value))
                .onlyIf(Content(), Playing())

            eventReporting.setEventType(TrackingEvent.EventType.NOWQUAL)
            pluginBroker.schedule(eventReporting.build()).once()
                .on(DwellSecond().anyOf(NumbersReporting.NOWQUAL.value))
                .onlyIf(Content(), Playing())

            eventReporting.setEventType(TrackingEvent.EventType.QUAL)
            pluginBroker.schedule(eventReporting.build()).once()
                .on(DwellSecond().anyOf(NumbersReporting.QUAL.value))
                .onlyIf(Content(), Playing())

            eventReporting.setEventType(TrackingEvent.EventType.END)
            // END fires once when progress reaches at least 97 percent.
            pluginBroker.schedule(eventReporting.build()).once()
                .on(Percent().atLeast(NumbersReporting.END.value))
                .onlyIf(Content(), Playing())

        }
    }

    private fun buildPlayerConfig(): PlayerConfig {
        // The station key comes from formatStationKey; the argument after the five booleans is
        // !isResumePending, and playerConfig is lazy, so it keeps the value seen when
        // videoFragment is first built in onCreate.
        return PlayerConfig(
            formatStationKey(video.station, video.isLiveStream),
            "YOUR_TRACKING_SITE_ID",
            true,
            true,
            true,
            true,
            false,
            !VideoSession.isResumePending,
            AppSession.getAppConfig().isContinousPlay,
            AppSession.getAppConfig().isBitmovin,
            AppSession.getAppConfig().isNielsen,
            zenvotorConfig
        )
    }

    private fun buildZenvotorConfig(): ZenvotorConfig {
        // Passes this activity as both the context and the ad-click listener, uses a CSS file from
        // the app assets, and requests only the ad types from buildAdTypes.
        return ZenvotorConfig(
            this,
            null,
            buildAdTypes(),
            "",
            Uri.parse("file:///android_asset/sc_adview.css"),
            true,
            video.isLiveStream,
            adCallConfig,
            IntArray(0),
            buildSeparatorMap(video),
            false,
            this,
            isToggoAdvertising
        )
    }

    private fun buildAdTypes(): List<ZenvotorAdViewPlugin.AdType> {
        val adTypes = ArrayList<ZenvotorAdViewPlugin.AdType>()
        // Only the preroll ad type is requested.
        adTypes.add(ZenvotorAdViewPlugin.AdType.PREROLL)
        return adTypes
    }

    private fun buildSeparatorMap(video: Video): EnumMap<ZenvotorAdViewPlugin.AdSeparatorType, String> {
        val separatorMap = EnumMap<ZenvotorAdViewPlugin.AdSeparatorType, String>(ZenvotorAdViewPlugin.AdSeparatorType::class.java)
        // Prefers the video's HQ bumper, then its normal bumper, and only when both are empty
        // falls back to the lazy station bumper; e.g. empty HQ and "b.mp4" normal gives "b.mp4".
        val bumperUrl = if (video.bumperUrl.isEmpty() && video.bumperHqUrl.isEmpty()) this.bumperUrl else if (video.bumperHqUrl.isNotEmpty()) video.bumperHqUrl else video.bumperUrl
        separatorMap[ZenvotorAdViewPlugin.AdSeparatorType.BUMPER_URL] = bumperUrl
        return separatorMap
    }

    private fun initErrorReporting() {
        val errorReporting = ErrorReporting.Builder()
        val networkOperationInterface = object : NetworkOperationInterface {
            override fun getNetworkConnectionType(): String? {
                // High-speed connections are reported as "WLAN", everything else as "3G".
                return if (VideoPlayerUtils.isHighSpeedConnection(this@PlayerExoActivity))
                    "WLAN"
                else
                    "3G"
            }

            override fun getUserAgent(): String? {
                // Builds a WebView on every call just to read its default user agent string.
                val webView = WebView(applicationContext)
                return webView.settings.userAgentString
            }
        }
        errorReporting.setContentId(video.id)
            .setDevice(if (EverestApp.isPhone()) ErrorReporting.DeviceType.SMARTPHONE else ErrorReporting.DeviceType.TABLET)
            .setEndpoint(Uri.parse(AppSession.getAppConfig().streamingErrorReportingURL))
            .setPlayerFragment(videoFragment)
            .setFree(false)
            .setHttpClient(OkHttpClient())
            .setLivestream(video.isLiveStream)
            .setPage(video.ivwTag)
            .setLogLevel(ErrorReporting.LogLevel.LIVE)
            .setPlayerConfig(playerConfig)
            .setNetworkOperationInterface(networkOperationInterface)
            .setLogWriter(LogWriter.Builder().build())
            .setAppVersion("2.0.14_r6884_65cfdd7b3")
            .setPlayerVersion("2.4.1")
            .setErrorCallback(object : ErrorReporting.VideoErrorListener {
                override fun errorOccured(state: State?, cutlistController: CutlistController?) {
                    // A player error ends the activity only when the device is offline; otherwise
                    // the error is only reported.
                    if (!ConnectivityUtils.isConnected(this@PlayerExoActivity)) {
                        finish()
                    }
                }
            })
        pluginBroker.schedule(errorReporting.build()).recurring().on(VideoPlayerError())
    }

    private fun stopEpgRefresh() {
        // The flag is cleared before unsubscribing, so a timer callback already running will not
        // start another load.
        epgRefreshScheduled = false
        refreshSubscription.unsubscribe()
    }

    private fun createAdCallConfig(context: Context, adsEnabled: Boolean): AdCallConfig {
        val userAgent = ScreenUtils.getScreenHeight(context)
        val displayMetrics = ScreenUtils.getScreenWidth(context)
        val isPhone = EverestApp.isPhone()
        // Video format 24 for phones, 25 for tablets.
        val videoFormat = if (isPhone) 24 else 25
        val station = StationUtils.getForwardParams(video.station ?: "")
        // fskRaw below 16 gives 0, otherwise 1; null or non-numeric values count as 0, so "16"
        // gives 1, "12" gives 0 and "abc" gives 0.
        val ageControlValue = if ((video.fskRaw?.toIntOrNull() ?: 0) < 16) 0 else 1
        // adsEnabled true gives true; false gives null rather than false.
        val limitAdTracking = if (adsEnabled) true else null

        return AdCallConfig(
            "vast4",
            video.prideNexAdTag,
            video.intDuration,
            videoFormat,
            AppSession.getClientId(),
            "",
            displayMetrics,
            userAgent,
            "de.seltato.tvnow",
            station,
            "long_form",
            "",
            "plus",
            ageControlValue,
            limitAdTracking,
            true,
            false,
            1,
            contentVideo.id.toString()
        )
    }

    override fun onAdClick(adDialogDecisionListener: AdDialogDecisionListener, adUrlCallback: OnAdClickListener.AdUrlCallback) {
        // The ad URL is fetched inside a lifecycle-bound coroutine, so the dialog is not shown
        // once the activity's lifecycle is destroyed.
        lifecycleScope.launch { onAdClick(adUrlCallback.retrieveAdUrl()) }
    }

    private fun onAdClick(destination: String?) {
        // A dialog cannot be shown on a finishing activity.
        if (isFinishing) {
            return
        }

        val dialogFragment = CustomDialogFragment()
        dialogFragment.setTitle(getString(R.string.player_dialog_title))
        dialogFragment.setCancelableFlag(false)

        // With a null or empty destination the first button text is empty.
        val firstButtonText = if (destination == null || destination.isEmpty()) "" else getString(R.string.player_open_website)
        dialogFragment.setFirstText(firstButtonText)
        dialogFragment.setSecondText(getString(R.string.player_continue))
        dialogFragment.setThirdText(getString(R.string.player_stop_video))

        // The first two buttons only dismiss the dialog; the third also stops playback, reports
        // statistics and finishes.
        dialogFragment.setFirstClickListener { dialogFragment.dismiss() }
        dialogFragment.setSecondClickListener { dialogFragment.dismiss() }
        dialogFragment.setThirdClickListener {
            dialogFragment.dismiss()
            stopPlayer(true, true)
        }

        dialogFragment.showDialog(this)
    }

    companion object

    /**
     * Values are used as dwell seconds (CLIPQUAL, NOWQUAL, QUAL), a percent threshold (END) and a
     * call-count divisor (HALF_MIN).
     */
    private enum class NumbersReporting private constructor(value: Int) {
        CLIPQUAL(15),
        NOWQUAL(180),
        END(97),
        QUAL(30),
        HALF_MIN(30),
        FIFTY(50),
        TREE_QUATER(75),
        QUATER(25);

        var value: Int = 0
            private set

        init {
            this.value = value
        }
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // Only views that were found are cached, so an id with no view is searched again on every
        // call.
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            view?.let { viewCache!![id] = it }
        }
        return view
    }

    private fun showErrorDialog(message: String) {
        // Set before posting so content-finished handling and autoStartVideo already see it, even
        // before the dialog appears.
        errorDialogShown = true
        runOnUiThread {
            showError {
                setMessageKey(message)
                setPositiveAction {
                    dismissDialog()
                    finish()
                }
            }
        }
    }

    private fun handleCheckResponse(response: Response) {
        // Only HTTP 402 is handled; any other status is ignored.
        if (response.code != HttpURLConnection.HTTP_PAYMENT_REQUIRED) {
            return
        }
        // The body's errorMessage field is passed on as the dialog's message key.
        val errorMessage = JSONObject(response.body?.string()).getString("errorMessage")
        showErrorDialog(errorMessage)
    }

    private fun buildCheckPlugin(data: String, endpoint: String): UniversalHttpPlugin {
        return UniversalHttpPlugin.Builder()
            .setHttpClient(OkHttpClient())
            .setEndpoint("$endpoint/check")
            .setMediaType("application/json")
            .setMethod(UniversalHttpPlugin.HttpMethod.POST)
            .setBody(data.toByteArray(Charset.defaultCharset()))
            .setResponseListener(object : UniversalHttpPlugin.ResponseListener {
                override fun onResult(response: Response?) {
                    // Asserts a non-null response; a failed request reaches onError instead and is
                    // only logged.
                    handleCheckResponse(response!!)
                }

                override fun onError(exception: IOException?) {
                    Timber.d("onError: Check - Error")
                }
            })
            .build()
    }

    private fun initConcurrencyHeartbeatPlugin(data: String, endpoint: String) {
        val universalHttpPluginHB = UniversalHttpPlugin.Builder()
            .setHttpClient(OkHttpClient())
            .setEndpoint("$endpoint/heartbeat")
            .setMediaType("application/json")
            .setMethod(UniversalHttpPlugin.HttpMethod.POST)
            .setBody(data.toByteArray(Charset.defaultCharset()))
            .setResponseListener(object : UniversalHttpPlugin.ResponseListener {
                override fun onResult(response: Response?) {}
                override fun onError(exception: IOException?) {}
            })
            .build()
        // Runs every second while content plays, but CallCountDividableBy(60) lets only every 60th
        // call send the concurrency heartbeat.
        pluginBroker.schedule(object : AbstractPlugin() {
            override fun execute(player: VideoPlayer?, cutlistController: CutlistController, state: State) {
                universalHttpPluginHB.makeHttpRequest()
            }
        }).recurring().on(EverySecond()).onlyIf(Content(), Playing(), CallCountDividableBy(60))

    }

    private fun initConcurrencyStopPlugin(data: String, endpoint: String): UniversalHttpPlugin {

        return UniversalHttpPlugin.Builder()
            .setHttpClient(OkHttpClient())
            .setEndpoint("$endpoint/stop")
            .setMediaType("application/json")
            .setMethod(UniversalHttpPlugin.HttpMethod.POST)
            .setBody(data.toByteArray(Charset.defaultCharset()))
            .setResponseListener(object : UniversalHttpPlugin.ResponseListener {
                override fun onResult(response: Response?) {}
                override fun onError(exception: IOException?) {}
            })
            .build()
    }

    fun formatStationKey(station: String?, isLive: Boolean): String {
        var station = station
        // "superrtl" is shortened to "srtl"; the result is "lvstr_srtl" for live and "now_srtl"
        // for VOD, and a null station gives "now_null" or "lvstr_null" through string templating.
        if ("superrtl" == station) station = "srtl"
        return (if (isLive) "lvstr_" else "now_") + station
    }

    private fun autoStartVideo(nextVideo: Video) {
        // No automatic start after an error dialog or when autoStartDone is set.
        if (autoStartDone || errorDialogShown) {
            return
        }
        val reportingData = ReportingUtils.buildVideoReportingData(nextVideo)
        // Marked as an automatic start, and the video-start report is suppressed in the reporting
        // data.
        reportingData.startTyp = "autoStart"
        reportingData.isReportVideoStart = false
        val resumeOptions = ResumeOptions(false, false)
        // Cleared so the next startPlayer is not skipped as already started.
        VideoSession.isEnded = false
        VideoController.playVideo(this, nextVideo, reportingData, 1, resumeOptions, true)
    }

    override fun onBuffering(isBufferingStart: Boolean) {
        (mediaController?.controller as? ContentMediaVodController)?.updatePlayPauseButton()
        (findCachedView(de.seltato.everest.R.id.progressBar) as ProgressBar).indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, de.cyletra.vp2gen.R.color.orange), PorterDuff.Mode.SRC_IN)
        (findCachedView(de.seltato.everest.R.id.progressBar) as ProgressBar).visibility = if (isBufferingStart) View.VISIBLE else View.INVISIBLE
        // Each buffering start calls VideoPlayerUtils.hide again, as onResume does.
        if (isBufferingStart) {
            lifecycleScope.launch { VideoPlayerUtils.hide(this@PlayerExoActivity) }
        }
    }
}
