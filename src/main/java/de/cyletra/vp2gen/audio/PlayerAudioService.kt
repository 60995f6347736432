/*
 * Runs a bound audio playback service that wraps the controller's ExoPlayer in a CBCAudioPlayer
 * and exposes it through an optional media session and a player notification. A client binds, gets
 * the service from PlayerAudioBinder and calls start(), which creates the notification and then,
 * in one IO coroutine, hands the ExoPlayer to the notification manager, runs startPlayer, starts
 * the tick handler, completes playerCreationJob, registers the HDMI receiver on TV and emits true
 * on the shared running flow. startPlayer also launches a once-per-second metadata loop and a
 * wake-mode job that waits for playerCreationJob. onDestroy undoes this: it stops the metadata
 * loop, deactivates the session, stops the tick, releases the player asynchronously and
 * unregisters the receiver under the same lock used for registering it.
 */
package de.cyletra.vp2gen.audio

import android.app.Notification
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.gson.Gson
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.config.model.MediaSessionConfig
import de.cyletra.vp2gen.core.player.PlayerController
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.core.player.PlayerTick
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.receiver.PlayerHDMIAudioPlugReceiver
import de.cyletra.vp2gen.util.DeviceDetection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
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
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Nothing is created on bind; the player, session and tick exist only after start() has run its
 * creation coroutine.
 */
class PlayerAudioService : LifecycleService(), PlayerCoreContextAwareKoinComponent {

    // Binder
    private val binder = PlayerAudioBinder()

    // Media Session
    internal var mediaSession: MediaSessionCompat? = null

    // Player
    private var playerCreationJob: CompletableJob = Job()
    /**
     * Null until startPlayer succeeds, and set back to null in onDestroy, so coroutines copy it
     * into a local before handing it on.
     */
    private var player: CBCAudioPlayer? = null

    // Metadata
    private var isCollectingMetaData = true
    /**
     * Only one metadata loop is kept, because launchNotificationMetadataJob cancels the stored job
     * before replacing it.
     */
    private var metadataJob: Job? = null
    private var metadataLastError: Throwable? = null

    // Dependencies
    private val coroutineScope: CoroutineScope by inject()
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    internal val playerController: PlayerController by inject()
    private val playerNotificationManager by lazy { CBCPlayerNotificationManager() }
    internal val errorReportingProvider: PlayerErrorReportingProvider by inject()
    private val playerCoreErrorListener: PlayerCoreErrorListener by inject()
    /**
     * Stays -1 if the tick handler was never started, and onDestroy passes it to stopTickHandler
     * in either case.
     */
    private var tickHandle: Int = -1
    private val playerTick: PlayerTick by inject()
    private val videoConfigProvider: PlayerVideoConfigProvider by inject()
    private val audioImageController: PlayerAudioImageController by inject()
    internal val eventManager: PluginEventManager by inject()
    internal val timeProvider: PlayerTimeProvider by inject()
    private val gson: Gson by inject()
    private val playerConfigProvider: PlayerConfigProvider by inject()
    private val playerPreferences: PlayerPreferences by inject()
    private val audioServiceConfigProvider: PlayerAudioServiceConfigProvider by inject()
    private val deviceDetection: DeviceDetection by inject()
    /**
     * Registered and unregistered only when deviceDetection.isTV is true.
     */
    private val hDMIAudioPlugReceiver = PlayerHDMIAudioPlugReceiver(
        videoConfigProvider = videoConfigProvider,
        coroutineScope = coroutineScope,
        deviceDetection = deviceDetection,
        errorReportingProvider = errorReportingProvider,
    )
    /**
     * Both flags are read and written only while holding the receiver's monitor. A registration
     * racing with onDestroy therefore either happens first and is then unregistered, or sees
     * isServiceDestroyed and is skipped.
     */
    private var isHdmiReceiverRegistered = false
    private var isServiceDestroyed = false

    /** Time in ms at which start() was called. */
    internal var timeStartCommandReceived: Long? = null

    /**
     * Builds the session metadata on the IO dispatcher from the current video config and the
     * cached audio image. Absent values are left unset, apart from title and description, which
     * fall back to "".
     */
    private suspend fun getMediaMetadataCompat(
        mediaSessionConfig: MediaSessionConfig,
    ): MediaMetadataCompat = withContext(Dispatchers.IO) {
        val video = videoConfigProvider.getVideoConfig()
        val meta = video?.meta

        // Title precedence: the config's getCurrentContentTitle callback, then meta.title, then
        // "". The callback is only invoked when a video config exists.
        val title = video?.let { mediaSessionConfig.getCurrentContentTitle?.invoke(it) }
            ?: meta?.title
            ?: ""
        // Unlike the title, the description has no fallback to the video's meta.
        val description = video?.let { mediaSessionConfig.getCurrentContentText?.invoke(it) }
            ?: ""
        val bitmap = audioImageController.cachedAudioImage

        val image = bitmap?.image

        MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
            putString(MediaMetadataCompat.METADATA_KEY_GENRE, meta?.genre?.firstOrNull()?.toString())
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM, meta?.format)
            // MediaMetadataCompat reads the duration key as milliseconds, so meta.duration is
            // multiplied by 1000. For example, 90 becomes 90000.
            meta?.let {
                putLong(
                    MediaMetadataCompat.METADATA_KEY_DURATION,
                    it.duration.times(1000).toLong(),
                )
            }
            // The same bitmap is written under all three art keys, so whichever key a consumer
            // reads finds an image.
            image?.let {
                putBitmap(
                    MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                    it,
                )
                putBitmap(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON,
                    it,
                )
                putBitmap(
                    MediaMetadataCompat.METADATA_KEY_ART,
                    it,
                )
            }
            // The description is published both as the artist and as the display subtitle.
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, description.toString())
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description.toString())
        }.build()
    }

    private fun launchNotificationMetadataJob(mediaSessionConfig: MediaSessionConfig) {
        // Metadata job is already running, cancel it and relaunch.
        metadataJob?.cancel(CancellationException("Relaunching PlayerAudioService::metadataJob."))

        metadataJob = coroutineScope.launch {
            try {
                // Exits when the job is cancelled or after onDestroy clears isCollectingMetaData.
                // The flag is checked once per iteration, so it is seen within about a second.
                while (isActive && isCollectingMetaData) {
                    getMediaMetadataCompat(mediaSessionConfig).also {
                        // The session metadata is set on the main dispatcher, while building it
                        // stays on IO.
                        withContext(mainDispatcher) {
                            mediaSession?.setMetadata(it)
                        }
                    }
                    delay(timeMillis = 1_000) // only updates meta once per second
                }
            } catch (e: CancellationException) {
                // do not report CancellationException, rethrow it
                throw e
            } catch (error: Throwable) {
                // Every caught error is reported. The stored error is replaced only when one is
                // already stored and the new error has a different class.
                metadataLastError.let { previousException ->
                    when (previousException != null && previousException::class.java != error::class.java) {
                        // remember the new exception type
                        true -> {
                            errorReportingProvider.report(error)
                            metadataLastError = error
                        }

                        else -> errorReportingProvider.report(error)
                    }
                }
            }
        }
    }

    /**
     * Called from inside startPlayer, which runs before start() completes playerCreationJob, so
     * this coroutine suspends until that point. If creation failed, player is null and the call is
     * skipped.
     */
    private fun launchWakeLockJob() {
        coroutineScope.launch {
            playerCreationJob.join()
            // We need to wait for the player to be created (and initialized),
            // otherwise we're trying to set player?.setWakeMode() before the player was created.
            player?.setWakeMode()
        }
    }

    /**
     * Creates the session and player on the IO dispatcher. Any failure stops the service, and only
     * cancellation is rethrown, so start() always continues past this call.
     */
    private suspend fun startPlayer(
        mediaSessionConfig: MediaSessionConfig,
    ) {
        withContext(ioDispatcher) {
            try {
                errorReportingProvider.leaveBreadcrumb("PlayerAudioService::startPlayer.")

                val exo = playerController.provideExoPlayer()

                // The media session exists only when the config enables it, and it is created on
                // the main dispatcher.
                mediaSession = if (mediaSessionConfig.isEnabled) {
                    val audioServiceConfig = audioServiceConfigProvider.getAudioServiceConfig()
                    withContext(mainDispatcher) {
                        InitMediaSession(this@PlayerAudioService, audioServiceConfig)()
                    }
                } else {
                    null
                }

                // initialize() runs before the player is published to other code paths, such as
                // the tick and wake-mode jobs.
                player = CBCAudioPlayer(
                    cbcForwardingPlayer = exo,
                    playerConfigProvider = playerConfigProvider,
                    videoConfigProvider = videoConfigProvider,
                    playerErrorListener = playerCoreErrorListener,
                    errorReportingProvider = errorReportingProvider,
                    playerPreferences = playerPreferences,
                    coroutineScope = coroutineScope,
                    gson = gson,
                    timeProvider = timeProvider,
                ).apply {
                    initialize()
                }

                // This is where the notification gets its session token. At notification creation
                // in start(), mediaSession is still null on a first start.
                mediaSession?.sessionToken?.let { token ->
                    playerNotificationManager.setMediaSessionToken(token)
                } ?: run {
                    Timber.d("Failed to link player notification with media session.")
                }

                mediaSession?.isActive = true

                launchNotificationMetadataJob(mediaSessionConfig)
                launchWakeLockJob()

                errorReportingProvider.leaveBreadcrumb("PlayerAudioService::startPlayer complete.")
            } catch (t: CancellationException) {
                try {
                    stopSelf()
                } catch (t2: Throwable) {
                    Timber.e(t2)
                }
                throw t
            } catch (t: Throwable) {
                // Starting the player failed, report and stop the service.
                errorReportingProvider.report(t)
                // The error is not rethrown. start() then finds player null, leaves the "Failed to
                // start player tick" breadcrumb and still completes playerCreationJob.
                stopSelf()
            }
        }
    }

    override fun onBind(intent: Intent): IBinder {
        // super.onBind is still called for LifecycleService's lifecycle handling, but its result
        // is ignored and the local binder is returned.
        super.onBind(intent).also {
            errorReportingProvider.leaveBreadcrumb("PlayerAudioService::onBind.")
            return binder
        }
    }

    override fun onDestroy() {
        errorReportingProvider.leaveBreadcrumb("PlayerAudioService::onDestroy.")
        playerNotificationManager.onDestroy()

        isCollectingMetaData = false

        mediaSession?.isActive = false // ensure a media session cannot be active after the service is destroyed.

        playerTick.stopTickHandler(tickHandle)

        // The player is captured before the field is nulled, so the release coroutine keeps a
        // reference to it.
        val vp2genPlayer = player
        coroutineScope.launch {
            releaseCurrentPlayer(vp2genPlayer)
        }
        // set them to null afterward so we can properly launch the release coroutine and kill all resources.
        player = null
        // The flow lives in the companion object, so every observer of isRunningFlow sees false
        // after any instance is destroyed.
        _isRunningFlow.value = false
        if (deviceDetection.isTV) {
            synchronized(hDMIAudioPlugReceiver) {
                isServiceDestroyed = true
                if (isHdmiReceiverRegistered) {
                    unregisterReceiver(hDMIAudioPlugReceiver)
                    isHdmiReceiverRegistered = false
                }
            }
        }

        errorReportingProvider.leaveBreadcrumb("PlayerAudioService::onDestroy complete.")

        super.onDestroy()
    }

    /**
     * Removing the task takes the notification down with the foreground state and stops the
     * service. The SDK check picks the flag constant on API 24 and up, and the deprecated boolean
     * overload below that.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        errorReportingProvider.leaveBreadcrumb("PlayerAudioService::onTaskRemoved.")
        super.onTaskRemoved(rootIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
        stopSelf()
        errorReportingProvider.leaveBreadcrumb("PlayerAudioService::onTaskRemoved complete.")
    }

    override fun onUnbind(intent: Intent?): Boolean {
        errorReportingProvider.leaveBreadcrumb("PlayerAudioService::onUnbind.")
        return super.onUnbind(intent)
    }

    fun start(mediaSessionConfig: MediaSessionConfig) {
        errorReportingProvider.leaveBreadcrumb("PlayerAudioService::start")

        // The timestamp is set asynchronously, so timeStartCommandReceived can still be null just
        // after start() returns.
        coroutineScope.launch(ioDispatcher) {
            timeStartCommandReceived = timeProvider.currentTimeInMs
        }

        playerNotificationManager.create(
            context = this@PlayerAudioService,
            listener = object : PlayerNotificationManager.NotificationListener {
                override fun onNotificationCancelled(
                    notificationId: Int,
                    dismissedByUser: Boolean,
                ) {
                    // Dismissing or cancelling the notification stops the service.
                    stopSelf()
                }

                override fun onNotificationPosted(
                    notificationId: Int,
                    notification: Notification,
                    ongoing: Boolean,
                ) {
                    errorReportingProvider.leaveBreadcrumb("PlayerAudioService startForeground $notificationId, $notification")
                    // startForeground is invoked each time the notification is posted, and each
                    // post also logs the start-command duration.
                    coroutineScope.launch {
                        startForeground(notificationId, notification)
                    }
                    coroutineScope.launch(ioDispatcher) {
                        LogStartCommandDuration(this@PlayerAudioService)()
                    }
                }
            },
            mediaSessionConfig = mediaSessionConfig,
            mediaSessionToken = mediaSession?.sessionToken,
        )
        // The order matters. startPlayer must finish before the tick handler can use player, and
        // playerCreationJob must complete before the wake-mode job and waitForPlayer resume.
        coroutineScope.launch(ioDispatcher) {
            playerNotificationManager.setPlayer(
                playerController.provideExoPlayer(
                    keepAudioServiceAlive = true,
                ),
            )
            startPlayer(mediaSessionConfig)
            player?.let { vp2genPlayer ->
                tickHandle = playerTick.startTickHandler(
                    player = vp2genPlayer,
                    // vp2genPlayer is needed as solid reference to this.player here, in case it becomes null in upcoming invocations
                    onTick = TickPlayerState(vp2genPlayer),
                    coroutineScope = lifecycleScope,
                    launchFunction = { block -> lifecycleScope.launch(block = block) },
                )
            } ?: errorReportingProvider.leaveBreadcrumb("Failed to start player tick.")
            errorReportingProvider.leaveBreadcrumb("PlayerAudioService::playerCreationJob complete.")
            // Completed whether or not startPlayer succeeded.
            playerCreationJob.complete()
            if (deviceDetection.isTV) {
                synchronized(hDMIAudioPlugReceiver) {
                    // Registration is skipped if onDestroy has already run.
                    if (!isServiceDestroyed) {
                        hDMIAudioPlugReceiver.register(this@PlayerAudioService)
                        isHdmiReceiverRegistered = true
                    }
                }
            }
            // Emits true after creation even if the player failed to start.
            _isRunningFlow.emit(true)
        }
        errorReportingProvider.leaveBreadcrumb("PlayerAudioService::onStartCommand complete.")
    }

    /**
     * Suspends until the player has been created.
     */
    suspend fun waitForPlayer() {
        // Returns once the creation coroutine finishes, even after a failed start, so callers may
        // still find no player.
        playerCreationJob.join()
    }

    /**
     * Gives bound clients direct access to this service instance.
     */
    inner class PlayerAudioBinder : Binder() {
        fun getService(): PlayerAudioService = this@PlayerAudioService
    }

    companion object {
        /**
         * A single flag shared by all instances in the process.
         */
        private val _isRunningFlow = MutableStateFlow(false)
        internal val isRunningFlow: StateFlow<Boolean> = _isRunningFlow
    }
}
