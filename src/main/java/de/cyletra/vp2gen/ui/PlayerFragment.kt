/*
 * Hosts one playback session as an Android fragment. buildPlayerFragment sets the broker, content
 * video, DRM settings and config before the fragment is attached. onCreate copies those values
 * into the lazily built ExoPlayer wrapper and runs the broker's BEFORE/Prepare step. startPlayer
 * then either hands off to the ad plugin, which later calls onPrerollFinished, or initializes the
 * player directly. The fragment is the player's state listener, so state changes and one-second
 * ticks both arrive in update, which turns them into EventDispatcher calls on the PluginBroker.
 * After each ENDED state the CutlistController advances and preparePlayer plays the next sequence
 * until none is left, and then finished notifies listeners and stops the tick loop.
 */
package de.cyletra.vp2gen.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.snackbar.Snackbar

import de.cyletra.vp2gen.PluginBroker
import de.cyletra.vp2gen.R
import de.cyletra.vp2gen.broker.EventDispatcher
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Playing
import de.cyletra.vp2gen.broker.trigger.EverySecond
import de.cyletra.vp2gen.broker.trigger.Prepare
import de.cyletra.vp2gen.controller.NielsenController
import de.cyletra.vp2gen.core.CutlistController
import de.cyletra.vp2gen.core.exo2.ExoPlayer as VideoPlayer
import de.cyletra.vp2gen.core.VideoPlayerControl
import de.cyletra.vp2gen.core.exo2.ExoPlayer
import de.cyletra.vp2gen.core.exo2.WidevineMediaDrmCallback
import de.cyletra.vp2gen.exeption.InvalidPluginConfigurationException
import de.cyletra.vp2gen.interfaces.CloseCaptionsChangedListener
import de.cyletra.vp2gen.interfaces.ContentFinishedListener
import de.cyletra.vp2gen.interfaces.ContinuousPositionListener
import de.cyletra.vp2gen.interfaces.DrmErrorListener
import de.cyletra.vp2gen.interfaces.OnBufferingListener
import de.cyletra.vp2gen.interfaces.OnPlayerFragmentComplete
import de.cyletra.vp2gen.interfaces.PlayerPlayPauseStopClickListener
import de.cyletra.vp2gen.interfaces.PlayerStateListener
import de.cyletra.vp2gen.interfaces.VideoQualityChangedListener
import de.cyletra.vp2gen.model.AbstractVideo
import de.cyletra.vp2gen.model.AdVideo
import de.cyletra.vp2gen.model.ContentVideo
import de.cyletra.vp2gen.model.ZenvotorAdCallBuilder
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.PlayerState
import de.cyletra.vp2gen.model.meta.State
import de.cyletra.vp2gen.model.meta.event.PlayerStateChangedEvent
import de.cyletra.vp2gen.model.meta.event.TickEvent
import de.cyletra.vp2gen.model.meta.event.VideoSizeChangedEvent
import de.cyletra.vp2gen.plugin.NielsenHeartbeatLiveStream
import de.cyletra.vp2gen.plugin.NielsenHeartbeatVoD
import de.cyletra.vp2gen.plugin.ad.zenvotor.ZenvotorAdViewPlugin
import de.cyletra.vp2gen.receiver.AirplaneModeReceiver
import de.cyletra.vp2gen.zenvotor.AdCallConfig
import de.cyletra.vp2gen.zenvotor.PrerollFinishListener
import de.cyletra.vp2gen.zenvotor.ZenvotorConfig
import de.cyletra.vp2gen.util.SECURITY_LEVEL_ONE
import de.cyletra.vp2gen.util.SECURITY_LEVEL_THREE
import de.cyletra.vp2gen.util.VideoPlayerUtils
import de.zenvotor.mobileSDK.ScAdView

import java.math.BigInteger
import java.net.URI
import java.security.SecureRandom
import java.util.Date
import java.util.UUID
import java.util.concurrent.CountDownLatch

import timber.log.Timber

/**
 * Implements PlayerStateListener so the player reports back through update, and
 * PrerollFinishListener so the ad plugin can start the content player once the preroll is over.
 */
class PlayerFragment : Fragment(), PlayerStateListener, PrerollFinishListener {
    var contentFinishedListener: ContentFinishedListener? = null
    var closeCaptionsChangedListener: CloseCaptionsChangedListener? = null
    var videoQualityChangedListener: VideoQualityChangedListener? = null
    var bufferingListener: OnBufferingListener? = null
    var drmErrorListener: DrmErrorListener? = null
    /**
     * Set only by buildPlayerFragment, and copied into the player in onCreate and
     * handleMediaDrmException together with the two fields below.
     */
    private var isDrmProtected: Boolean = false
    /**
     * Must be set through buildPlayerFragment before onCreate or handleMediaDrmException reads it,
     * because reading an unset lateinit property throws.
     */
    private lateinit var drmProtectionScheme: UUID
    private var isStrictDrm1080p = false


    /**
     * Passed to dispatchBeforePreparePlayer in initializePlayer. It stays false unless
     * buildPlayerFragment sets it.
     */
    private var shouldAutostart = false
    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that constructs
     * the fragment. Only the tick loop posts to it, and stopTickHandler and finished clear it.
     */
    private val tickHandler = Handler()
    /**
     * Guards initializePlayer so the one-time setup runs once. releasePlayer and
     * handleMediaDrmException reset it so a new setup can run.
     */
    var isInitialized = false
    private var pluginBroker: PluginBroker? = null
    var playerViewFragment: PlayerViewFragment? = null
    /**
     * URI string of the last video seen in handleEvent. A different value triggers
     * dispatchVideoChanged.
     */
    private var currentVideoUrl: String? = null
    private val airplaneModeReceiver = AirplaneModeReceiver()
    /**
     * State from the previous PlayerStateChangedEvent. handleEvent compares against it to detect
     * buffering, pause and resume transitions.
     */
    private var lastChangedPlayerState: PlayerState.State? = null
    /**
     * Counts ticks spent while a ContentVideo is PLAYING. With one tick per second this
     * approximates seconds of content watched.
     */
    private var dwelltime = 0
    /**
     * Set by stopExecution. Once true, preparePlayer goes straight to finished, and onStop on a
     * smart TV no longer stops tracking.
     */
    private var weAreFinished = false
    private var widevineMediaDrmCallback: WidevineMediaDrmCallback? = null
    var playerConfig: PlayerConfig? = null
    var contentVideo: ContentVideo? = null
    /**
     * buildPlayerFragment replaces this with a controller that holds the content video, and
     * onDestroy sets it to null.
     */
    var cutlistController: CutlistController? = CutlistController()
    var sessionStartTS: Long = 0L
    /**
     * Property initializers run in declaration order, so sessionStartTS is first set to 0 and then
     * overwritten by generateSessionId here. Swapping the two declarations would leave the
     * timestamp at 0.
     */
    var sessionID: String = generateSessionId()
    var zenvotorAdViewPlugin: ZenvotorAdViewPlugin? = null
    var continuousPositionListener: ContinuousPositionListener? = null
    var prerollFinishListener: PrerollFinishListener? = null
    val nielsenController: NielsenController = NielsenController()
    /**
     * Lazy, so it reads playerConfig on first access, which must come after buildPlayerFragment
     * has set it. If the first read happens while playerConfig is still null, the result stays
     * null for the fragment's lifetime.
     */
    private val bumperVideo: AdVideo? by lazy { initBumperVideo(playerConfig?.zenvotorConfig) }



    var onPlayerFragmentComplete: OnPlayerFragmentComplete? = null
    var playPauseStopClickListener: PlayerPlayPauseStopClickListener? = null

    /**
     * PlayerFragment's ExoPlayer
     */
    val player: ExoPlayer by lazy {
        // Built on first access with the listener values current at that moment. Listeners
        // assigned to this fragment afterwards are not passed through this constructor.
        ExoPlayer(
            activity, videoQualityChangedListener, closeCaptionsChangedListener, drmErrorListener
        )
    }

    /**
     * Starts the ads or, without ads, initializes the ExoPlayer with the attached view
     */
    fun startPlayer(): Unit? {
        // With ads, the ad plugin is scheduled and buffering is signalled. The player itself is
        // only initialized later, in onPrerollFinished.
        return if (playerConfig?.withAds == true) {
            playerConfig?.zenvotorConfig?.let {
                pluginBroker?.let { it1 ->
                    initZenvoTor(it, it1)
                }
            }
            zenvotorAdViewPlugin?.addZenvotorListener()
            bufferingListener?.onBuffering(true)
        } else if (playerConfig?.zenvotorConfig?.isLiveStream == true && playerConfig?.withAds == false && bumperVideo != null) {
            // A live stream without ads but with a bumper gets the bumper queued as a preroll in
            // the cutlist before the player starts.
            cutlistController?.addPreroll(bumperVideo)
            playerViewFragment?.playerView?.let {
                playerConfig?.let { it1 ->
                    initializePlayer(
                        player,
                        it,
                        it1
                    )
                }
            }
        } else {
            // In every other case the content player starts immediately. Nothing happens if the
            // PlayerView or the config is missing.
            playerViewFragment?.playerView?.let {
                playerConfig?.let { it1 ->
                    initializePlayer(
                        player,
                        it,
                        it1
                    )
                }
            }
        }
    }


    /**
     * Returns the ExoPlayer's playback control
     */
    val videoPlayerControl: VideoPlayerControl? get() = player.playerControl

    /**
     * Initializes the PlayerFragment so the video is played
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup runs only when there is no saved state. A restored instance skips the player
        // wiring, the tracking setup and the Prepare step.
        if (savedInstanceState == null) {
            try {
                // The cast is to a non-null type, so a missing "PlayerViewFragment" tag throws
                // here and control goes to the catch block below.
                playerViewFragment =
                    (activity?.supportFragmentManager?.findFragmentByTag("PlayerViewFragment") as PlayerViewFragment)

                playerViewFragment?.let {
                    // Copies the values from buildPlayerFragment into the player before any
                    // initialize call. This also forces the lazy player into existence with the
                    // listeners set at this point.
                    with(player) {
                        setPlayerStateListener(this@PlayerFragment)
                        isDrmProtected(this@PlayerFragment.isDrmProtected)
                        isStrictDrmProtected1080p(this@PlayerFragment.isStrictDrm1080p)
                        widevineMediaDrmCallback = this@PlayerFragment.widevineMediaDrmCallback
                        this.drmProtectionScheme = this@PlayerFragment.drmProtectionScheme
                        setPlayerConfig(this@PlayerFragment.playerConfig)
                        setContentVideo(this@PlayerFragment.contentVideo)
                        this.playerFragment = this@PlayerFragment
                    }
                    // The tracking SDK instance is created only when the tracking info carries a
                    // config, tracking is allowed for this content and the player config enables
                    // it.
                    contentVideo?.trackingInfo?.nielsenConfig?.let { nielsenConfig ->
                        if (contentVideo?.trackingInfo?.isTrackingAllowed == true) {
                            if (playerConfig?.withNielsenTracking == true) {
                                activity?.applicationContext?.let { context ->
                                    nielsenController.createAppSDKFrameworkInstance(
                                        context,
                                        nielsenConfig
                                    )
                                }
                            }
                        }
                    }

                    contentVideo?.trackingInfo?.nielsenChannelInfo?.let { nielsenController.play(it) }

                    setViewClickListener(it)

                    // The latch is sized to the broker's registered executor count, or 0 without a
                    // broker. It is handed to execute together with the BEFORE condition time and
                    // a Prepare trigger.
                    val countDownLatch = CountDownLatch(pluginBroker?.registeredExecutorsCount ?: 0)

                    pluginBroker?.execute(
                        countDownLatch,
                        PluginBroker.When.ConditionTime.BEFORE,
                        Prepare(),
                        player,
                        cutlistController,
                        player.state
                    )

                }
                // Reached only after a successful lookup and setup. Any exception above skips both
                // the completion callback and the buffering signal.
                onPlayerFragmentComplete?.onComplete()
                bufferingListener?.onBuffering(true)
            } catch (e: Exception) {
                // Setup failures are reported to the broker as an error with a null state and then
                // logged, not rethrown.
                val pluginBroker = this.pluginBroker
                if (pluginBroker != null)
                    EventDispatcher.dispatchError(
                        pluginBroker,
                        player,
                        cutlistController,
                        null
                    )
                Timber.e("PlayerFragment: exception during setup: ${e.message}")
            }
        }
    }





    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_player,
            container,
            false
        )
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only when isSmartTV is explicitly false, so a null
        // playerConfig also skips it. onStop uses the same test, which keeps registration and
        // unregistration paired.
        if (playerConfig?.isSmartTV == false) {
            val ifAirplaneMode = IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED)
            activity?.registerReceiver(airplaneModeReceiver, ifAirplaneMode)
        }
        // A fresh tick loop starts on every onStart, and onStop removes it again.
        startTickHandler(player)
    }

    override fun onPause() {
       super.onPause()
        val adview: ScAdView? =  zenvotorAdViewPlugin?.adView
        // If the fragment pauses while an ad has not finished, tracking is stopped. Otherwise
        // onPause leaves tracking alone.
        if(adview != null && !adview.isAdFinished) {
            stopNielsenTracking()
        }
    }

    override fun onStop() {
        stopTickHandler()
        // On a smart TV the receiver was never registered, so onStop instead stops tracking,
        // unless stopExecution has already ended it.
        if (playerConfig?.isSmartTV == false) {
            activity?.unregisterReceiver(airplaneModeReceiver)
        } else if(!weAreFinished){
            stopNielsenTracking()
        }
        super.onStop()
    }

    override fun onDestroy() {
        val pluginBroker = this.pluginBroker
        // Cleanup happens only when a broker was set. The stop event is dispatched before the
        // player is released and before the cutlist reference is dropped.
        if (pluginBroker != null) {
            EventDispatcher.dispatchStopEvent(pluginBroker, player, cutlistController)
            releasePlayer(player)
            cutlistController = null
            contentFinishedListener = null
            bufferingListener = null
            zenvotorAdViewPlugin?.removeZenvotorListener()
            // Removes the stored closed-caption flag so a later session does not read this
            // session's value.
            sharedPref.edit().remove("isCloseCaptionActive").apply()
        }

        super.onDestroy()
    }

    companion object {
        /**
         * Delay in milliseconds before the first tick and between later ticks.
         */
        private const val TICK_INTERVAL: Long = 1000
        /**
         * The fields set here are read by onCreate, startPlayer and the lazy player and bumper
         * properties. They are plain fields, not fragment arguments, so an instance the system
         * recreates through the no-argument constructor comes back without them.
         */
        fun buildPlayerFragment(
            pluginBroker: PluginBroker,
            contentVideo: ContentVideo,
            autostart: Boolean = true,
            contentFinishedListener: ContentFinishedListener? = null,
            onBufferingListener: OnBufferingListener? = null,
            drmProtectionScheme: UUID,
            widevineMediaDrmCallback: WidevineMediaDrmCallback? = null,
            playerConfig: PlayerConfig
        ): PlayerFragment {
            val playerFragment = PlayerFragment()
            playerFragment.pluginBroker = pluginBroker
            // Gives the broker a back reference to this fragment.
            pluginBroker.setPlayerFragment(playerFragment)
            playerFragment.shouldAutostart = autostart
            // Changes the uri of the passed ContentVideo in place before it is stored, so the
            // stream choice is fixed at build time from the device's current security level.
            setStreamingUri(contentVideo, VideoPlayerUtils.getWidevineSecurityLevel())
            // Replaces the default controller so the cutlist starts from this content video.
            playerFragment.cutlistController =
                CutlistController().apply { setContentVideo(contentVideo) }
            playerFragment.contentFinishedListener = contentFinishedListener
            playerFragment.drmProtectionScheme = drmProtectionScheme
            playerFragment.widevineMediaDrmCallback = widevineMediaDrmCallback
            playerFragment.playerConfig = playerConfig
            playerFragment.contentVideo = contentVideo
            playerFragment.bufferingListener = onBufferingListener
            playerFragment.isDrmProtected = contentVideo.isDrm
            playerFragment.isStrictDrm1080p = contentVideo.isStrictDrm1080p

            return playerFragment
        }

        /**
         * Picks the SD or HD stream depending on the Widevine security level
         */
        private fun setStreamingUri(contentVideo: ContentVideo?, widevineSecurityLevel: Int) {
            // Level 1 picks SD on an "AFTT" device with strict 1080p or any DRM content; otherwise
            // it picks HD, falling back to SD when hdUrl is null or empty. Level 3 picks SD for
            // strict 1080p content and HD otherwise, also falling back to SD when hdUrl is null or
            // empty. Every other level picks SD. Note that
            // `&&` binds tighter than `||`.
            when (widevineSecurityLevel) {
                SECURITY_LEVEL_ONE -> {
                    if (Build.MODEL == "AFTT" && contentVideo != null && contentVideo.isStrictDrm1080p || Build.MODEL == "AFTT" && contentVideo != null && contentVideo.isDrm) {
                        contentVideo?.uri = URI.create(contentVideo.sdUrl)
                    } else if (contentVideo?.hdUrl.isNullOrEmpty()) {
                        contentVideo?.uri = URI.create(contentVideo?.sdUrl)
                    } else {
                        contentVideo?.uri = URI.create(contentVideo?.hdUrl)
                    }
                }
                SECURITY_LEVEL_THREE -> {
                    if (contentVideo != null && contentVideo.isStrictDrm1080p) {
                        contentVideo.uri = URI.create(contentVideo.sdUrl)
                    } else if (contentVideo?.hdUrl.isNullOrEmpty()) {
                        contentVideo?.uri = URI.create(contentVideo?.sdUrl)
                    } else {
                        contentVideo?.uri = URI.create(contentVideo?.hdUrl)
                    }
                }
                else -> contentVideo?.uri =
                    URI.create(contentVideo?.sdUrl)
            }
        }

        const val TAG = "PlayerFragment"
    }


    /**
     * Builds the bumper ad video from the Zenvotor ad separator config
     */
    private fun initBumperVideo(zenvotorConfig: ZenvotorConfig?): AdVideo? {
        // Both a null and an empty bumper URL produce null, so a bumper exists only when a
        // non-empty URL is configured.
        return if (zenvotorConfig?.adSeperator?.get(ZenvotorAdViewPlugin.AdSeparatorType.BUMPER_URL) != null && zenvotorConfig?.adSeperator?.get(
                ZenvotorAdViewPlugin.AdSeparatorType.BUMPER_URL
            ) != ""
        ) AdVideo().apply {
            // Typed as a PREROLL with the BUMPER characteristic, which matches how it is used:
            // queued as a preroll in startPlayer and passed to the ad plugin through setBumper.
            adType = AdVideo.AdType.PREROLL
            characteristic = AdVideo.Characteristic.BUMPER
            this.uri = URI(zenvotorConfig?.adSeperator?.get(ZenvotorAdViewPlugin.AdSeparatorType.BUMPER_URL) as String)
        } else null

    }

    /**
     * Builds the Zenvotor ad plugin and schedules it once on the next second
     */
    @Throws(InvalidPluginConfigurationException::class)
    private fun initZenvoTor(zenvotorConfig: ZenvotorConfig, pluginBroker: PluginBroker) {

        // Reading bumperVideo here forces the lazy bumper, so playerConfig must already be set.
        // The plugin gets this fragment as its PrerollFinishListener, which is how
        // onPrerollFinished later starts the content player.
        zenvotorAdViewPlugin = ZenvotorAdViewPlugin.Builder()
            .setFragment(this)
            .setAdHeaderText(zenvotorConfig.adHeaderText)
            .setCssUri(zenvotorConfig.cssUri)
            .setUseExtendetClickThru(zenvotorConfig.useExtendedClickThru)
            .setAdTypes(zenvotorConfig.adTypes)
            .isLiveStream(zenvotorConfig.isLiveStream)
            .setAdSeparator(zenvotorConfig.adSeperator)
            .setAdCallBuilder(getAdcallBuilder(zenvotorConfig.adCallConfig))
            .setMidrollCutlist(zenvotorConfig.midrollCutlist)
            .isFireTV(zenvotorConfig.isSmartTV)
            .setPrerollFinishListener(this)
            .setOnAdClickListener(zenvotorConfig.onAdClickListener)
            .setBumper(bumperVideo)
            .isToggoAdvertising(zenvotorConfig.isToggoAdvertising)
            .build()

        pluginBroker.schedule(zenvotorAdViewPlugin).once().on(EverySecond())
    }

    /**
     * wrapper for [ZenvotorAdCallBuilder] to set [AdCallConfig]
     */
    private fun getAdcallBuilder(adCallConfig: AdCallConfig): ZenvotorAdCallBuilder {
        return ZenvotorAdCallBuilder(adCallConfig)
    }

    override fun onPrerollFinished() {
        // Starts the content player once the preroll ends and then forwards the event. If the
        // player was already initialized, initializePlayer only rebinds the click listener.
        playerViewFragment?.playerView?.let {
            playerConfig?.let { it1 ->
                initializePlayer(
                    player,
                    it, it1
                )
            }

        }
        prerollFinishListener?.onPrerollFinished()
    }

    @SuppressLint("trulyrandom")
    private fun generateSessionId(): String {
        sessionStartTS = Date().time
        val random: SecureRandom = SecureRandom()
        // 130 random bits written in base 32 give at most 26 digits, because 2^130 = 32^26. The id
        // is then cut to 25 characters.
        val sid = BigInteger(130, random).toString(32)
        // Math.min keeps subSequence in range when the random number has fewer than 25 digits,
        // which gives a shorter id.
        return sid.subSequence(0, Math.min(sid.length, 25)) as String
    }

    /**
     * Initializes the player once with the given view and configuration
     *
     * @param player VideoPlayer instance that should be used
     * @param playerView view the video is rendered in
     * @param playerConfig configuration for the player
     */
    @Throws(Exception::class)
    private fun initializePlayer(
        player: VideoPlayer,
        playerView: PlayerView,
        playerConfig: PlayerConfig
    ) {
        // Only the first call sets the view, shows the SD warning, initializes the player and
        // notifies the broker. Later calls only log and rebind the click listener.
        if (!isInitialized) {
            isInitialized = true
            player.setView(playerView)
            // The security level is read from the device again here, and the warning is decided
            // before initialize runs.
            showWidevineSecuritySDWarning(
                playerConfig.isSmartTV,
                VideoPlayerUtils.getWidevineSecurityLevel(),
                playerView, isStrictDrm1080p
            )
            player.initialize(playerConfig)
            // The broker is told only after initialize, and it receives the autostart flag from
            // buildPlayerFragment.
            EventDispatcher.dispatchBeforePreparePlayer(pluginBroker, shouldAutostart)
        }
        Timber.d("initialized::$isInitialized")
        // Rebinds on every call, including the calls that skipped setup.
        playerViewFragment?.let { setViewClickListener(it) }
    }

    /**
     * Warns that only the SD stream is played when the content requires strict 1080p DRM
     * and the device is not on Widevine security level 1 or is an "AFTT" device
     */
    fun showWidevineSecuritySDWarning(
        isSmartTV: Boolean, widevineSecurityLevel: Int,
        playerView: PlayerView,
        isStrictDrm1080p: Boolean
    ) {
        // Because && binds tighter than ||, this reads as (not level 1 and strict) or (AFTT and
        // strict). Strict 1080p content warns on level 3 and on other non-level-1 levels, and on
        // an "AFTT" model it warns even at level 1. These are the cases where setStreamingUri
        // picks SD for strict content.
        if (widevineSecurityLevel != SECURITY_LEVEL_ONE && isStrictDrm1080p || Build.MODEL == "AFTT" && isStrictDrm1080p) {
            // Smart TVs get a long Toast, and other devices get the styled snackbar over the
            // player view.
            if (!isSmartTV) {
                showSnackbar(playerView)
            } else Toast.makeText(
                context,
                R.string.widevineSecuritySDWarningText,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun showSnackbar(playerView: PlayerView) {
        // The duration is 5000 milliseconds, passed directly instead of a LENGTH constant.
        val snackbar =
            Snackbar.make(
                playerView,
                R.string.widevineSecuritySDWarningText,
                5000
            )
        val snackbarView = snackbar.view
        // Uses the Material snackbar's own text view to allow three lines, centre the text and
        // make it white.
        val textView =
            snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        textView.maxLines = 3
        textView.gravity = Gravity.CENTER_HORIZONTAL
        textView.setTextColor(Color.WHITE)
        // The background colour is applied only while the fragment has an activity, and the
        // snackbar is shown either way.
        activity?.let {
            ContextCompat.getColor(
                it,
                R.color.bg_favorite
            )
        }?.let {
            snackbarView.setBackgroundColor(
                it
            )
        }
        snackbar.show()
    }

    /**
     * Forwards clicks on the video root view to the PluginBroker
     */
    private fun setViewClickListener(playerViewFragment: PlayerViewFragment) {
        // setOnClickListener replaces any earlier listener, so the repeated calls from onCreate,
        // initializePlayer and preparePlayer leave exactly one.
        playerViewFragment.videoRootView?.setOnClickListener {
            // The broker is read at click time, so a click does nothing if no broker is set.
            val pluginBroker = this.pluginBroker
            if (pluginBroker != null) {
                EventDispatcher.dispatchSurfaceClicked(pluginBroker, player, cutlistController)
            }
        }

    }

    /**
     * Default preferences of the application context. onDestroy uses them to remove the
     * closed-caption flag.
     */
    private val sharedPref: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(
            activity?.applicationContext
        )
    }

    /**
     * starts the tickHandler and sends TickEvents to the PluginBroker + controls Episode-Player functionality.
     *
     * @param player VideoPlayer that is used for playback.
     */
    private fun startTickHandler(player: VideoPlayer) {

        // Position in milliseconds at which the next-episode countdown begins, computed once when
        // the loop starts. For example, a duration of 1500 s and a mark of 30 s give (1500 - 30) *
        // 1000 = 1,470,000 ms.
        val continuousPosition =
            contentVideo?.let { (it.duration - (contentVideo?.continuousPlaySectionMarkInSeconds ?: 0)) * 1000 }

        tickHandler.postDelayed(object : Runnable {
            override fun run() {
                // Each tick takes the player's current state, marks it as a TickEvent, adds the
                // dwell time and sends it through update like any other state change.
                val state = player.state
                val currentPosition = videoPlayerControl?.currentPosition
                state.playerEvent = TickEvent()
                enrichTickState(state)
                update(state)

                // Once the position passes the mark, every following tick fires the listener
                // again, so it receives a countdown that falls each second.
                if (continuousPosition != null && continuousPosition <= (currentPosition ?: 0)) {
                    // Fires only for non-live content with continuous play enabled. A null
                    // contentVideo fails the isLiveStream == false test.
                    if (playerConfig?.withContinuousPlay == true && contentVideo?.isLiveStream == false) {
                        val nextEpisodeCountDownSecond =
                            getNextEpisodeCountdownSecond(contentVideo?.duration ?: 0, currentPosition ?: 0)
                        continuousPositionListener?.onContinuousPositionReached(
                            nextEpisodeCountDownSecond
                        )
                        Timber.d("Nächste Episode beginnt in $nextEpisodeCountDownSecond")
                    }

                }
                // Reposts itself, so the loop runs until stopTickHandler or finished clears the
                // handler.
                tickHandler.postDelayed(this, TICK_INTERVAL)
            }
        }, TICK_INTERVAL)
    }

    /**
     * Calculates the time remaining for the next Video
     */
    private fun getNextEpisodeCountdownSecond(videoDuration: Int, currentPosition: Int): Int {

        // The position arrives in milliseconds and the duration in seconds. For example, duration
        // 1500 and position 1,475,000 give 1500 - 1475 = 25. Integer division drops partial
        // seconds, and a position of 0 or less returns 0.
        return if (currentPosition > 0) videoDuration - currentPosition / 1000 else 0
    }

    /**
     * Enriches the given state by the dwell time
     *
     * @param state current [State] of the Player
     */
    private fun enrichTickState(state: State) {
        state.playerState?.let {
            // Ticks add dwell time only while a ContentVideo is PLAYING, so ads, pauses and
            // buffering do not count. The running total is still written into every tick's state.
            if (it.videoSequence?.video is ContentVideo && it.state == PlayerState.State.PLAYING) {
                dwelltime++
            }
            it.dwellTime = dwelltime
        }
    }

    override fun update(state: State) {
        // Without a broker every update is dropped. handleEvent returns true for ticks, size
        // changes and ENDED state changes. Other state changes and unrecognized events return
        // false, so they are additionally dispatched as NSA. An error without an event is
        // dispatched as an error only.
        val pluginBroker = this.pluginBroker ?: return
        var handled = false
        if (state.hasEvent()) {
            handled = handleEvent(state)
        } else if (state.hasError()) {
            EventDispatcher.dispatchError(pluginBroker, player, cutlistController, state)
            handled = true
        }
        if (!handled) {
            EventDispatcher.dispatchNSA(pluginBroker, player, cutlistController, state)
        }
    }

    /**
     * Dispatch the StopEvent to the PluginBroker
     */
    fun dispatchStopEvent(): Unit? {
        // Returns null when no broker is set.
        return pluginBroker?.let { EventDispatcher.dispatchStopEvent(it, player, cutlistController) }
    }

    /**
     * Prepares the initialised ExoPlayer for video playback
     */
    fun preparePlayer(
        autostart: Boolean,
        videoPlayer: VideoPlayer,
        playerViewFragment: PlayerViewFragment
    ) {
        val cutlistController = this.cutlistController ?: return
        val videoSequence = cutlistController.nextVideoSequence
        // After stopExecution, or when the cutlist yields no further sequence, playback ends
        // through finished.
        if (videoSequence != null && !weAreFinished) {
            val video: AbstractVideo? = videoSequence.video
            setViewClickListener(playerViewFragment)
            videoPlayer.setVideoSequence(videoSequence)
            // A sequence whose video has no uri is skipped by recursing with autostart true.
            // Skipping continues until a sequence with a uri is found or the cutlist runs out.
            if (video?.uri == null) {
                preparePlayer(true, videoPlayer, playerViewFragment)
            } else {
                if (video is ContentVideo) {
                    // A new heartbeat plugin is scheduled each time a ContentVideo sequence is
                    // prepared.
                    startNielsenHeartbeat()
                }
                // handleEvent calls preparePlayer with autostart true after every ENDED state, so
                // follow-up sequences start on their own.
                videoPlayer.prepare(autostart)
            }
        } else {
            finished()
        }
    }

    fun nielsenLoadContentMetaData() {
        // Does nothing unless the tracking info carries content metadata. handleEvent calls it
        // when content resumes after a pause or after buffering.
        contentVideo?.trackingInfo?.nielsenContent?.let { nielsenController.loadContentMetaData(it) }
    }

    private fun startNielsenHeartbeat() {
        // Picks the live or VoD heartbeat. Either one recurs every second, gated by the Content
        // and Playing conditions.
        if (contentVideo?.isLiveStream == true) {
            pluginBroker?.schedule(NielsenHeartbeatLiveStream(nielsenController))
                ?.recurring()?.on(EverySecond())
                ?.onlyIf(Content(), Playing())
        } else {
            pluginBroker?.schedule(NielsenHeartbeatVoD(nielsenController))
                ?.recurring()?.on(EverySecond())
                ?.onlyIf(Content(), Playing())
        }
    }

    fun stopNielsenTracking() {
        // Used for pauses, buffering, onStop and onPause during an ad. Ending the session uses
        // nielsenController.end instead.
        nielsenController.stop()
    }

    fun stopExecution() {
        // Set before anything else, so any later preparePlayer call ends in finished instead of
        // playing another sequence.
        weAreFinished = true
        nielsenController.end()
        pluginBroker?.let {
            EventDispatcher.terminate(it)
        }
    }

    /**
     * Dispatches onKeyUp KeyEvent to the PluginBroker
     *
     * @param keyCode code of the released key
     * @param event KeyEvent object
     */
    fun onKeyUp(keyCode: Int, event: KeyEvent) {
        val pluginBroker = this.pluginBroker
        if (pluginBroker != null) {
            EventDispatcher.dispatchOnKeyUp(pluginBroker, player, cutlistController)
        }
    }

    /**
     * Dispatches onKeyDown KeyEvent to the PluginBroker
     *
     * @param keyCode code of the pressed key
     * @param event KeyEvent object
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent) {
        val pluginBroker = this.pluginBroker
        if (pluginBroker != null) {
            EventDispatcher.dispatchOnKeyDown(pluginBroker, player, cutlistController)
        }
    }

    /**
     * Releases the ExoPlayer instance and marks the player as not initialized
     *
     * @param videoPlayer instance of ExoPlayer to be released.
     */
    private fun releasePlayer(videoPlayer: VideoPlayer) {
        videoPlayer.release()
        isInitialized = false
    }

    /**
     * Stops the Handler that dispatches the current status to the PluginBroker
     */
    private fun stopTickHandler() {
        // Passing null removes every pending callback and message on this handler, and the tick
        // loop is the only thing that posts to it.
        tickHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Dispatches the event of the given state; returns true if no further NSA dispatch is needed
     */
    private fun handleEvent(state: State?): Boolean {
        if (state == null) {
            return false
        }
        val pluginBroker = this.pluginBroker ?: return false
        // Any state that carries a video uri updates currentVideoUrl. The change event fires only
        // when the uri differs from the stored one, which includes the first video because the
        // field starts null.
        state.playerState?.videoSequence?.video?.uri?.toString()?.let { videoUrl ->
            if (videoUrl != currentVideoUrl) {
                EventDispatcher.dispatchVideoChanged(
                    pluginBroker,
                    player,
                    cutlistController
                )
            }
            currentVideoUrl = videoUrl
        }
        if (state.playerEvent is TickEvent) {
            EventDispatcher.dispatchTick(pluginBroker, player, cutlistController, state)
        } else if (state.playerEvent is VideoSizeChangedEvent) {
            // The "before" size-change event is always dispatched ahead of the size-change event
            // itself.
            EventDispatcher.dispatchBeforeVideoSizeChanged(
                pluginBroker, player, cutlistController, state
            )
            EventDispatcher.dispatchVideoSizeChanged(pluginBroker, player, cutlistController, state)
        } else if (state.playerEvent is PlayerStateChangedEvent) {
            var handled = false
            if (state.playerState.state == PlayerState.State.ENDED) {
                // The cutlist is updated between the before-finished and after-finished events,
                // and before preparePlayer asks it for the next sequence.
                EventDispatcher.dispatchBeforeVideoFinished(
                    pluginBroker,
                    player,
                    cutlistController,
                    state
                )
                cutlistController?.videoFinished(state)
                EventDispatcher.dispatchAfterVideoFinished(
                    pluginBroker,
                    player,
                    cutlistController,
                    state
                )
                playerViewFragment?.let {
                    preparePlayer(true, player, it)
                }
                handled = true
            } else if (state.playerState.state == PlayerState.State.INITIALIZED) {
                EventDispatcher.dispatchAfterPrepared(pluginBroker, player, cutlistController, state)
            } else if(bufferingListener != null && stateChangedToBuffering(state)) {
                bufferingListener?.onBuffering(true)
                if(lastChangedPlayerState == PlayerState.State.PLAYING) {
                    stopNielsenTracking()
                }
            }
            else if(bufferingListener != null && stateChangedFromBuffering(state)) {
                bufferingListener?.onBuffering(false)
                if(lastChangedPlayerState == PlayerState.State.BUFFERING) {
                    if(player.getState().playerState.videoSequence?.video is ContentVideo) {
                        nielsenLoadContentMetaData()
                    }
                }
            } else if (state.playerState.state == PlayerState.State.PAUSED && lastChangedPlayerState === PlayerState.State.PLAYING) {
                // A pause directly after PLAYING stops tracking. The branch below reloads content
                // metadata on the matching resume.
                stopNielsenTracking()
            }
            else if (state.playerState.state == PlayerState.State.PLAYING && lastChangedPlayerState === PlayerState.State.PAUSED) {
                if(state.playerState.videoSequence?.video is ContentVideo) {
                    nielsenLoadContentMetaData()
                }
            }
            // Recorded after all the checks, so each comparison above sees the state from the
            // previous change event.
            lastChangedPlayerState = state.playerState!!.state
            return handled

        } else {
            return false
        }
        return true
    }

    private fun stateChangedFromBuffering(state: State) : Boolean {
        // True only on the first non-BUFFERING change event after a BUFFERING one. For enum
        // constants, === behaves the same as ==.
        return state.playerState.state != PlayerState.State.BUFFERING && PlayerState.State.BUFFERING === lastChangedPlayerState
    }

    private fun stateChangedToBuffering(state: State) : Boolean{
        // True only on the first BUFFERING event, so repeated BUFFERING reports do not signal
        // buffering again.
        return state.playerState.state == PlayerState.State.BUFFERING && PlayerState.State.BUFFERING !== lastChangedPlayerState
    }

    /**
     * Notifies all registered listeners and removes the callbacks which are saved in the handler
     */
    private fun finished() {
        val pluginBroker = this.pluginBroker
        // The broker and listener are notified first. Then tracking ends and the handler is
        // cleared, so no further ticks reach update.
        if (pluginBroker != null) {
            EventDispatcher.dispatchContentFinishedEvent(pluginBroker, player, cutlistController)
        }
        if (contentFinishedListener != null) {
            contentFinishedListener?.onContentFinished()
        }
        nielsenController.end()
        tickHandler.removeCallbacksAndMessages(null)

    }

    fun handleMediaDrmException(currentVideo: ContentVideo) {
        // Switches the given video to its SD stream. The player is then reconfigured with the
        // fragment's DRM settings and this video.
        currentVideo.uri = URI.create(currentVideo.sdUrl)

        with(player) {
            setPlayerStateListener(this@PlayerFragment)
            isDrmProtected(this@PlayerFragment.isDrmProtected)
            isStrictDrmProtected1080p(this@PlayerFragment.isStrictDrm1080p)
            widevineMediaDrmCallback = this@PlayerFragment.widevineMediaDrmCallback
            drmProtectionScheme = this@PlayerFragment.drmProtectionScheme
            setPlayerConfig(this@PlayerFragment.playerConfig)
            setContentVideo(currentVideo)
            playerFragment = this@PlayerFragment
        }
        // Clearing the flag lets initializePlayer run its one-time setup again for the SD stream.
        isInitialized = false

        // Nothing is restarted when the view fragment, its PlayerView or the config is missing.
        playerViewFragment?.let {
            it.playerView?.let { it1 ->
                playerConfig?.let { it2 ->
                    initializePlayer(
                        player,
                        it1,
                        it2
                    )
                }
            }
        }

    }
}
