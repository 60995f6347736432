/*
 * Sets up the application process: onCreate starts the feature toggle refresh, player
 * initialization and theme application on two supervisor scopes, and wraps the default uncaught
 * exception handler so a crash record is saved first. Each player initialization result is
 * published into a replaying shared flow. A later call to initialize, made by some lifecycle
 * owner, registers activity lifecycle callbacks and background dependencies once. After the flow
 * first reports true, it resolves the main-thread dependencies. Picture-in-picture requests go to
 * the current activity tracked by the video player lifecycle callbacks, and Lazy providers defer
 * building each dependency until its get() is called.
 */
package de.elletec.plus.application

import android.app.PictureInPictureParams
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.AppInitializer
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import de.cyletra.player.ui.pip.PlayerPictureInPictureCallback
import de.cyletra.vp2gen.PlayerApplication
import de.cyletra.vp2gen.model.meta.BugsnagCallback
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.framework.utils.RtlPlusActivityLifecycleCallbacks
import de.elletec.plus.functionality.core.googleengagement.GoogleWatchActivityHandler
import de.elletec.plus.functionality.core.app.crash.SaveAppCrashUseCase
import de.elletec.plus.functionality.core.auth.GetPlayerAccessTokenUseCase
import de.elletec.plus.functionality.core.auth.ValidateTokenPayloadUseCase
import de.elletec.plus.functionality.core.settings.IncreaseAppStartCountUseCase
import de.elletec.plus.functionality.player.cbcvideo.CbcVideoPlayerActivityLifecycleCallbacks
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.podcast.playback.PodcastAutoPlayMonitor
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.tracking.analytics.TrackAdjustHandler
import de.elletec.plus.functionality.tracking.consent.data.PurSubscriptionHandler
import de.elletec.plus.functionality.tracking.hem.HemHandler
import de.elletec.plus.functionality.tracking.mediaplayer.TrackMediaPlayerHandler
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.general.InitializeDependenciesInterface
import de.elletec.plus.ui.common.settings.UIThemeModeApplier
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import de.elletec.plus.utils.core.dispatchers.MainDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

@HiltAndroidApp
class RtlApplication :
    Hilt_RtlApplication(),
    PlayerApplication,
    PlayerPictureInPictureCallback,
    BugsnagCallback,
    InitializeDependenciesInterface {

    @Inject
    lateinit var logger: Logger

    @Inject
    @field:IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    @field:MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var uiThemeModeApplier: UIThemeModeApplier

    @Inject
    lateinit var initializer: Lazy<de.elletec.plus.Initializer>

    @Inject
    lateinit var increaseAppStartCountUseCase: Lazy<IncreaseAppStartCountUseCase>

    @Inject
    lateinit var validateTokenPayloadUseCase: ValidateTokenPayloadUseCase

    @Inject
    lateinit var playerInitializationUseCase: Lazy<PlayerInitializationUseCase>

    @Inject
    lateinit var featureTogglesRepository: FeatureTogglesRepository

    @Inject
    lateinit var activityLifecycleCallbacks: Lazy<RtlPlusActivityLifecycleCallbacks>

    @Inject
    lateinit var trackAdjustHandler: Lazy<TrackAdjustHandler>

    @Inject
    lateinit var getPlayerAccessTokenUseCase: Lazy<GetPlayerAccessTokenUseCase>

    @Inject
    lateinit var mediaPlayer: Lazy<MediaPlayer>

    @Inject
    lateinit var podcastAutoPlayMonitor: Lazy<PodcastAutoPlayMonitor>

    @Inject
    lateinit var trackMediaPlayerHandler: Lazy<TrackMediaPlayerHandler>

    @Inject
    lateinit var purSubscriptionHandler: Lazy<PurSubscriptionHandler>

    @Inject
    internal lateinit var hemHandler: Lazy<HemHandler>

    @Inject
    lateinit var cbcVideoPlayerActivityLifecycleCallbacks: Lazy<CbcVideoPlayerActivityLifecycleCallbacks>

    /**
     * Assigned at most once by registerCreateCbcVideoPlayerCallbacks and left null on TV devices,
     * so the picture-in-picture methods do nothing there, and isEnterAllowed returns false.
     */
    private var cbcVideoPlayerCallbacks: CbcVideoPlayerActivityLifecycleCallbacks? = null

    @Inject
    lateinit var saveAppCrashUseCase: Lazy<SaveAppCrashUseCase>

    @Inject
    lateinit var gooogleWatchActivityHandler: Lazy<GoogleWatchActivityHandler>

    /**
     * Makes initialize take effect once, so repeated calls register no duplicate callbacks and
     * start no second collector.
     */
    private var dependenciesInitialized: Boolean = false
    /**
     * With replay = 1, a collector that subscribes in initialize after the player result was
     * emitted still receives it. For example, if true was emitted during onCreate and initialize
     * runs later, the filter sees the replayed true at once.
     */
    private val sharedFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(replay = 1)
    val flow: Flow<Boolean> = sharedFlow

    /**
     * Built lazily so the injected dispatcher fields are read on first use, which comes after
     * super.onCreate has injected them.
     */
    private val ioScope: CoroutineScope by lazy {
        createIoScope(this)
    }
    private val mainScope: CoroutineScope by lazy {
        createMainScope(this)
    }

    override fun onCreate() {
        // Hilt injects the fields here, so every use of an injected field must come after this
        // call.
        super.onCreate()

        mainScope.launch {
            featureTogglesRepository.refreshToggles()
        }

        // Each result emitted by the player initialization is forwarded into sharedFlow, and that
        // collection runs on ioScope.
        playerInitializationUseCase.get().initializePlayers(ioScope)
            .onEach { sharedFlow.emit(it) }
            .launchIn(ioScope)

        ioScope.launch {
            uiThemeModeApplier.applyThemeMode()
        }

        val oldHandler = Thread.getDefaultUncaughtExceptionHandler() // cache old so crash reporting still works
        // The replacement handler first saves the crash, then hands the same thread and throwable
        // to the cached handler.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            handleUncaughtException(oldHandler, this, thread, e)
        }
    }

    override suspend fun onPlayerAccessTokenRequested() =
        getPlayerAccessTokenUseCase.get().getPlayerAccessToken()

    /**
     * Returns true only on API 26 or later, when a current activity exists and
     * enterPictureInPictureMode returned true. A thrown exception is logged and the result stays
     * false.
     */
    override fun isEnterAllowed(params: PictureInPictureParams): Boolean {
        var result = false
        if (isOreoOrLater()) {
            try {
                result = cbcVideoPlayerCallbacks?.currentActivity?.enterPictureInPictureMode(params) == true
            } catch (ex: Exception) {
                logger.w(LOG_TAG, "Error while enterPictureInPictureMode: $ex")
            }
        }
        return result
    }

    /**
     * Uses the same guards as isEnterAllowed: nothing happens below API 26 or without a current
     * activity, and exceptions are only logged.
     */
    override fun applyParams(params: PictureInPictureParams) {
        if (isOreoOrLater()) {
            try {
                cbcVideoPlayerCallbacks?.currentActivity?.setPictureInPictureParams(params)
            } catch (ex: Exception) {
                logger.w(LOG_TAG, "Error while setPictureInPictureParams: $ex")
            }
        }
    }

    override fun initialize(lifecycleOwner: LifecycleOwner, isColdStart: Boolean) {
        if (!dependenciesInitialized) {
            dependenciesInitialized = true
            if (!DeviceUtils.isTvDevice(this)) {
                registerCreateCbcVideoPlayerCallbacks(cbcVideoPlayerActivityLifecycleCallbacks.get())
            }
            // Launched in the owner's lifecycle scope, so the work is cancelled if the owner is
            // destroyed before it completes.
            initAppBackgroundDependencies(lifecycleOwner.lifecycleScope, isColdStart)
            // Main thread dependencies wait until the player initialization reported success once
            lifecycleOwner.lifecycleScope.launch {
                // Only the first true value triggers initAppMainThreadDependencies, and false
                // values are skipped. If the players never report success, the main-thread
                // dependencies are never built.
                flow.filter { it }
                    .take(1)
                    .collectLatest { initAppMainThreadDependencies() }
            }
        }
    }

    private fun registerCreateCbcVideoPlayerCallbacks(callbacks: CbcVideoPlayerActivityLifecycleCallbacks) {
        // The null check keeps the callbacks from being registered twice.
        if (cbcVideoPlayerCallbacks == null) {
            cbcVideoPlayerCallbacks = callbacks
            registerActivityLifecycleCallbacks(callbacks)
        }
    }

    /**
     * Runs on the IO dispatcher. The start count grows only when isColdStart is true, and the
     * adjust handler is started before it is registered for activity lifecycle events.
     */
    private fun initAppBackgroundDependencies(lifecycleScope: CoroutineScope, isColdStart: Boolean): Job =
        lifecycleScope.launch(ioDispatcher) {
            if (isColdStart) increaseAppStartCountUseCase.get().increaseAppStartCount()
            val adjustHandler = trackAdjustHandler.get()
            val lifecycleCallbacks = activityLifecycleCallbacks.get()
            adjustHandler.apply {
                start()
                registerActivityLifecycleCallbacks(this)
            }

            registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }

    private suspend fun initAppMainThreadDependencies() {

        initializer.get().initialize(AppInitializer.getInstance(this))

        // The returned instances are discarded: calling get() is what builds each dependency.
        mediaPlayer.get()
        trackMediaPlayerHandler.get()
        podcastAutoPlayMonitor.get()

        // Non-TV devices get the subscription handler, TV devices on API 26 or later get the watch
        // activity handler, and older TV devices get neither.
        if (!DeviceUtils.isTvDevice(this)) {
            purSubscriptionHandler.get()
        } else if (isOreoOrLater()) {
            gooogleWatchActivityHandler.get()
        }

        // Built on every device except Fire TV.
        if (!DeviceUtils.isFireTv(this)) {
            hemHandler.get()
        }
    }

    private fun createIoScope(application: RtlApplication): CoroutineScope {
        // SupervisorJob lets one failing child fail without cancelling the other coroutines
        // launched in the same scope.
        return CoroutineScope(SupervisorJob() + application.ioDispatcher)
    }

    private fun createMainScope(application: RtlApplication): CoroutineScope {
        return CoroutineScope(SupervisorJob() + application.mainDispatcher)
    }

    private fun handleUncaughtException(handler: Thread.UncaughtExceptionHandler?, application: RtlApplication, thread: Thread, e: Throwable) {
        // runBlocking holds the crashing thread until the crash record is saved, so saving
        // finishes before control passes to the previous handler.
        runBlocking { application.saveAppCrashUseCase.get().execute() }
        // The previous handler is null when none was installed before, and then nothing more
        // happens after saving.
        handler?.uncaughtException(thread, e)
    }

    private fun isOreoOrLater(): Boolean {
        // API level 26, where the picture-in-picture methods with PictureInPictureParams are
        // available.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    private companion object {
        const val LOG_TAG = "RtlApplication"
    }
}
