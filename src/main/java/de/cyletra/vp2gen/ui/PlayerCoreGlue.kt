/*
 * Connects one player screen's fragment, lifecycle callbacks and media session to the player core.
 * initializePlayer wraps the controller's forwarding player in a new CBCVideoPlayer, starts the
 * tick handler and begins playout once the lifecycle is started. Later lifecycle calls (onStart,
 * resumePlayer, stopPlayer, onDestroy) are routed to that player. onClickSkipAd and resumePlayer
 * read _player directly and need initialization first, while stopPlayer and onDestroy go through
 * the nullable player getter. Shared state includes the init flag, a background flag read by the
 * media session, the registered receivers, and a random session ID with its start time.
 */
package de.cyletra.vp2gen.ui

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.exoplayer2.ui.PlayerView
import de.cyletra.vp2gen.AfterPlayerStopped
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.config.PlayerSessionProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.config.model.MediaSessionConfig
import de.cyletra.vp2gen.core.VideoPlayer
import de.cyletra.vp2gen.core.player.CBCForwardingPlayer
import de.cyletra.vp2gen.core.player.CBCVideoPlayer
import de.cyletra.vp2gen.core.player.PlayerCBCVideoPlayerFactory
import de.cyletra.vp2gen.core.player.PlayerController
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.core.player.PlayerTick
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.FriendlyObstructionsProvider
import de.cyletra.vp2gen.interfaces.OnAdClickListener
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.interfaces.SkipAdStateListener
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.receiver.AirplaneModeReceiver
import de.cyletra.vp2gen.receiver.PlayerHDMIAudioPlugReceiver
import de.cyletra.vp2gen.receiver.WifiReceiver
import de.cyletra.vp2gen.util.DeviceDetection
import java.math.BigInteger
import java.security.SecureRandom
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import timber.log.Timber

/*
 * PlayerCoreGlue, is an intermediate class for glueing the all the components in the player core as well as the UI.
 * This represents the concept of a centralized loose coupling of components via a glue layer following the Mediator Design Pattern.
 *
 * The player core components communicate with each other via this class, rather than communicating directly with each other.
 */
class PlayerCoreGlue(
    private val context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val playerCoreFragment: PlayerCoreFragment,
    private val coreErrorListener: PlayerCoreErrorListener,
    private val onAdClickListener: OnAdClickListener?,
    private val immediateMainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    private val skipAdStateListener: SkipAdStateListener?,
    private val friendlyObstructionsProvider: FriendlyObstructionsProvider?,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : PlayerCoreContextAwareKoinComponent {
    companion object {
        /**
         * 130 random bits written in base 32 give at most 26 digits of 5 bits each, and the ID
         * keeps the first 25. A shorter string, from a value with leading zero bits, is kept whole
         * because of the min.
         */
        private const val SESSION_ID_NUM_BITS = 130
        private const val SESSION_ID_RADIX = 32
        private const val SESSION_ID_SUBSTRING_START_INDEX = 0
        private const val SESSION_ID_MATH_MIN_END_INDEX = 25

        /**
         * onSaveInstanceState writes under these keys and onViewCreated reads them back, so both
         * sides must use the same constant.
         */
        private const val BUNDLE_LAST_POSITION = "last_position"
        private const val BUNDLE_LAST_MEDIA_ITEM_INDEX = "last_media_item_index"
        private const val BUNLDE_IS_CONTENT_START_EVENT_FIRED = "is_content_start_event_fired"
        private const val BUNLDE_IS_PLAY_WHEN_READY = "is_play_when_ready"
    }

    /**
     * Assigned by initializePlayer. Members that read it directly throw
     * UninitializedPropertyAccessException before then, whereas the player getter returns null.
     */
    private lateinit var _player: CBCVideoPlayer
    private var airplaneModeReceiver: AirplaneModeReceiver? = null
    /**
     * Set by stopPlayer and cleared by resumePlayer. The lambda handed to the media session in
     * initMediaSession reads it on each call, not once.
     */
    private var isInBackground: Boolean = false
    internal var sessionStartTS: Long = 0L
    private var wifiReceiver: WifiReceiver? = null
    /**
     * Declared after sessionStartTS, so the 0L initializer runs first and generateSessionId then
     * overwrites it with the creation time. Reversing the two declarations would reset the
     * timestamp to 0.
     */
    internal var sessionID: String = generateSessionId()

    private var tickHandle: Int = -1

    /**
     * Lets initializePlayer run its body only once per player. releasePlayer clears it so that a
     * later call can build a new one.
     */
    internal var isInitialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Resolved lazily through the context-aware Koin component on first access.
     */
    internal val errorReportingProvider: PlayerErrorReportingProvider by inject()
    internal val playerPreferences: PlayerPreferences by inject()
    internal val sessionProvider: PlayerSessionProvider by inject()
    private val videoConfigProvider: PlayerVideoConfigProvider by inject()
    private val playerController: PlayerController by inject()
    private val eventManager: PluginEventManager by inject()
    private val tick: PlayerTick by inject()
    private val playerCoroutineScope: CoroutineScope by inject()
    private val cbcPlayerFactory: PlayerCBCVideoPlayerFactory by inject()
    private val controlsApi: PlayerControlsApi by inject()
    private val deviceDetection: DeviceDetection by inject()

    /**
     * Built during construction, so the five injected dependencies it takes are resolved at that
     * moment rather than lazily. It is registered only on TV devices, in onStart.
     */
    private val hdmiAudioPlugReceiver: PlayerHDMIAudioPlugReceiver = PlayerHDMIAudioPlugReceiver(
        videoConfigProvider,
        playerCoroutineScope,
        deviceDetection,
        errorReportingProvider,
        controlsApi
    )

    /**
     * Records the current wall-clock time as the session start, then returns the truncated random
     * ID.
     */
    private fun generateSessionId(): String {
        sessionStartTS = Date().time
        val randomString = BigInteger(
            SESSION_ID_NUM_BITS,
            SecureRandom()
        ).toString(
            SESSION_ID_RADIX
        )
        return randomString.substring(
            SESSION_ID_SUBSTRING_START_INDEX,
            kotlin.math.min(
                randomString.length,
                SESSION_ID_MATH_MIN_END_INDEX
            )
        )
    }

    private fun log(s: String) {
        // The hex identity hash prefix separates breadcrumbs from different glue instances.
        errorReportingProvider.leaveBreadcrumb("PlayerCoreGlue[${Integer.toHexString(this@PlayerCoreGlue.hashCode())}]::$s")
    }

    private fun registerAirplaneModeReceiver() {
        // Kept in a field so unregisterReceivers can pass the same instance back to the context.
        airplaneModeReceiver = AirplaneModeReceiver()
        val airplaneModeIntentFilter = IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED)
        context.registerReceiver(airplaneModeReceiver, airplaneModeIntentFilter)
    }

    private fun registerWifiReceiver(player: CBCVideoPlayer) {
        // Handed the player so connectivity broadcasts can reach it. unregisterReceivers releases
        // this stored instance.
        wifiReceiver = WifiReceiver(player)
        val wifiIntentFilter = IntentFilter()
        wifiIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(wifiReceiver, wifiIntentFilter)
    }

    private suspend fun releasePlayer(videoPlayer: VideoPlayer) {
        videoPlayer.release()
        // Cleared after release so a following initializePlayer call builds a new player instead
        // of returning early.
        this.isInitialized.set(false)
    }

    private fun startTickHandler(player: CBCVideoPlayer) {
        // Each tick state is forwarded to player.onTick. Passing launchWhenStarted as the launcher
        // makes the tick work suspend while the lifecycle is below STARTED.
        tick.startTickHandler(player, { state -> player.onTick(state) }, lifecycleScope,
            lifecycleScope::launchWhenStarted
        )
    }

    fun dispatchKeyEvent(event: KeyEvent?): Boolean? {
        // A null event yields null rather than false, so callers can tell "no event" from "not
        // handled".
        return event?.let { playerCoreFragment.dispatchKeyEvent(event) }
    }

    internal val player: CBCVideoPlayer?
        get() {
            return if (::_player.isInitialized) _player else null
        }

    fun getSessionID(): String = sessionID

    fun getSessionStartTS(): Long = sessionStartTS

    /**
     * Nothing happens when the config disables the session or there is no activity. Otherwise the
     * session gets a PendingIntent that reopens the activity's own class.
     */
    fun initMediaSession(mediaSessionConfig: MediaSessionConfig, activity: Activity?) {
        if (!mediaSessionConfig.isEnabled) {
            return
        }

        if (activity == null) {
            log("activity is null, not setting media session intent.")
            return
        }

        val mediaSession = playerController.initMediaSession { !isInBackground }
        // From Android 12 (API 31) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is added there. Older versions use only FLAG_UPDATE_CURRENT.
        val pendingIntentFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        // With a fixed request code 1 and an equal intent, repeated calls update the same
        // PendingIntent instead of creating another.
        val pendingIntent = PendingIntent.getActivity(
            activity, 1,
            Intent(activity, activity.javaClass), pendingIntentFlags
        )

        mediaSession.setSessionActivity(pendingIntent)
    }

    internal suspend fun initializePlayer(
        playerView: PlayerView,
        lastPosition: Long? = null,
        lastMediaItemIndex: Int? = null,
        savedIsContentStartEventFired: Boolean? = null,
        playWhenReady: Boolean? = null
    ) {
        // compareAndSet lets only the first caller past. For example, a second onViewCreated while
        // the flag is still true just logs and returns, keeping the existing player.
        if (!isInitialized.compareAndSet(false, true)) {
            Timber.i("initialized=${isInitialized.get()}")
            return
        }

        // The cast assumes the controller hands out a CBCForwardingPlayer; any other type throws
        // ClassCastException to the caller.
        val cbcForwardingPlayer = playerController.provideExoPlayer() as CBCForwardingPlayer
        _player = cbcPlayerFactory.newInstance(
            forwardingPlayer = cbcForwardingPlayer,
            coreErrorListener = coreErrorListener,
            onAdClickListener = onAdClickListener,
            skipAdStateListener = skipAdStateListener,
            friendlyObstructionsProvider = friendlyObstructionsProvider,
            glue = this
        )
        // Back-reference so the forwarding player can reach the CBCVideoPlayer that wraps it.
        cbcForwardingPlayer.cbcVideoPlayer = _player
        _player.initialize(savedIsContentStartEventFired)

        startTickHandler(_player)
        _player.setView(playerView)
        // A restored index from saved state wins; otherwise the config provider's current index is
        // used.
        val mediaItemIndex = lastMediaItemIndex ?: videoConfigProvider.getCurrentMediaItemIndex()
        // Playout waits until the lifecycle reaches STARTED. Cancellation is rethrown so coroutine
        // cancellation still propagates, and any other failure is handed to the error listener as
        // a PropagationError.
        lifecycleScope.launchWhenStarted {
            try {
                _player.initializePlayout(
                    lastPosition,
                    mediaItemIndex,
                    playWhenReady
                )
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (ex: Throwable) {
                coreErrorListener.onError(PlayerCoreError.PropagationError(ex))
            }
        }
        Timber.i("initialized=${isInitialized.get()}")
    }

    fun onClickSkipAd() {
        _player.requestSkipAd()
    }

    fun onDestroy() {
        log("onDestroy")
        try {
            tick.stopTickHandler(tickHandle)

            // Runs on the immediate main dispatcher in the player scope. AfterPlayerStopped
            // listeners finish (join) before the player is destroyed and released. The surrounding
            // try covers only the tick stop and the launch, not failures inside this coroutine.
            playerCoroutineScope.launch(immediateMainDispatcher) {
                eventManager.fireEvent(AfterPlayerStopped, player).join()

                (player)?.also {
                    it.onDestroy()
                    releasePlayer(it)
                } ?: {
                    log("onDestroy no player to destroy, called before player initialization completed.")
                }.invoke()
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            coreErrorListener.onError(PlayerCoreError.InvalidLifecycleStateError(ex))
        }
        log("onDestroy ended")
    }

    /**
     * Each value is written only when the player and its forwarding player exist; the
     * content-start flag needs only the player. Without a player the bundle gets none of these
     * keys.
     */
    fun onSaveInstanceState(outState: Bundle) {
        player?.let { player ->
            player.forwardingPlayer?.let { exoPlayer ->
                outState.putLong(
                    BUNDLE_LAST_POSITION,
                    exoPlayer.contentPosition
                )
            }
        }

        player?.let { p ->
            p.forwardingPlayer?.let { exoPlayer ->
                outState.putInt(
                    BUNDLE_LAST_MEDIA_ITEM_INDEX,
                    exoPlayer.currentMediaItemIndex
                )
            }
        }

        player?.let { p ->
            p.forwardingPlayer?.let { exoPlayer ->
                outState.putBoolean(
                    BUNLDE_IS_PLAY_WHEN_READY,
                    exoPlayer.playWhenReady
                )
            }
        }

        player?.let { p ->
            outState.putBoolean(
                BUNLDE_IS_CONTENT_START_EVENT_FIRED,
                p.hasBeforeContentStartEventBeenFired
            )
        }
    }

    fun onStart() {
        log("onStart")
        try {
            // Phones and tablets watch airplane mode, and TVs watch HDMI audio plug changes. The
            // HDMI callback stops playback through the public controls and finishes the hosting
            // activity. The Wi-Fi receiver is registered on every device.
            if (!deviceDetection.isTV) {
                registerAirplaneModeReceiver()
            }
            if (deviceDetection.isTV) {
                hdmiAudioPlugReceiver.register(context) {
                    playerCoroutineScope.launch {
                        PlayerApi.controls.stop()
                        playerCoreFragment.getActivity()?.finish()
                    }
                }
            }
            // Reads _player directly. If initialization has not run, the resulting exception is
            // caught below and reported as InvalidLifecycleStateError.
            registerWifiReceiver(_player)
        } catch (ex: Exception) {
            coreErrorListener.onError(PlayerCoreError.InvalidLifecycleStateError(ex))
        }
    }

    suspend fun onViewCreated(
        playerView: PlayerView,
        savedInstanceState: Bundle?,
        useController: Boolean? = null
    ) {
        log("onViewCreated")

        val lastPosition: Long?
        val lastMediaItemIndex: Int?
        val isContentStartEventFired: Boolean?
        val playWhenReady: Boolean?

        if (savedInstanceState != null) {
            // Bundle getters return defaults for missing keys. A bundle saved without a player
            // therefore restores position 0L, index 0 and both flags as false, rather than null.
            lastPosition = savedInstanceState.getLong(BUNDLE_LAST_POSITION)
            lastMediaItemIndex = savedInstanceState.getInt(BUNDLE_LAST_MEDIA_ITEM_INDEX)
            isContentStartEventFired =
                savedInstanceState.getBoolean(BUNLDE_IS_CONTENT_START_EVENT_FIRED)
            playWhenReady = savedInstanceState.getBoolean(BUNLDE_IS_PLAY_WHEN_READY)
        } else {
            lastPosition = null
            lastMediaItemIndex = null
            isContentStartEventFired = null
            playWhenReady = null
        }

        initializePlayer(
            playerView = playerView,
            lastPosition = lastPosition,
            lastMediaItemIndex = lastMediaItemIndex,
            savedIsContentStartEventFired = isContentStartEventFired,
            playWhenReady = playWhenReady
        )

        // A null useController leaves the view's own setting. The value is applied only once the
        // lifecycle is started, and failures are reported rather than thrown.
        lifecycleScope.launchWhenStarted {
            try {
                useController?.let { isEnabled ->
                    playerView.useController = isEnabled
                }
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (ex: Throwable) {
                errorReportingProvider.report(ex)
            }
        }

        log("onViewCreated ended")
    }

    suspend fun resumePlayer() {
        log("resumePlayer")
        // Cleared before rebinding so the media session sees the app as foreground from the start.
        isInBackground = false

        // The media session is rebound to this player's forwarding player before playback resumes.
        playerController.bindPlayerToMediaSession(forwardingPlayer = _player.cbcForwardingPlayer)
        _player.resumePlayer()
    }

    suspend fun stopPlayer() {
        val player = this.player

        // Returns quietly when called before initializePlayer has assigned a player.
        if (player == null) {
            {
                log("stopPlayer called, no player to stopped - called before player initialization completed.")
            }.invoke()
            return
        }

        log("stopPlayer")
        isInBackground = true

        try {
            val videoConfig: VideoConfig? = videoConfigProvider.getVideoConfig()

            // Only video is force-paused, on the main dispatcher, so audio content keeps playing
            // in the background. A null config pauses nothing.
            videoConfig?.let { config ->
                if (config.isAudio().not()) {
                    withContext(mainDispatcher) {
                        player.forcePausePlayer()
                    }
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            coreErrorListener.onError(PlayerCoreError.InvalidLifecycleStateError(ex))
        }

        log("stopPlayer ended")
    }

    internal fun stopTickHandler() {
        tick.stopTickHandler(tickHandle)
    }

    fun toggleMediaSession(isActive: Boolean) {
        // Does nothing when the controller has no media session.
        playerController.mediaSession?.setActive(isActive)
    }

    fun unregisterReceivers() {
        // Mirrors onStart's device split. The airplane and Wi-Fi fields are nulled afterwards, so
        // a repeated call skips those two.
        if (!deviceDetection.isTV) {
            airplaneModeReceiver?.let {
                context.unregisterReceiver(it)
            }
        }
        airplaneModeReceiver = null

        if (deviceDetection.isTV) {
            context.unregisterReceiver(hdmiAudioPlugReceiver)
        }

        wifiReceiver?.let {
            context.unregisterReceiver(it)
        }
        wifiReceiver = null
    }
}
