/*
 * Collects player options through chained with* calls, then build() turns them into a
 * PlayerFragment placed in the activity and hands a PlayerVideoAPI to a PlayerBuilderListener once
 * startup completes. build() runs on playerScope: it checks that withPlayerConfig supplied a
 * config and playlist, prepares the playout configurator, heartbeat and nielsen builders, and
 * loads the player and UI configs. internalBuild then runs on the main dispatcher, creates the
 * fragment, registers the enabled geo-blocking, media session, hint, content-finished and
 * picture-in-picture plugins, and commits the fragment transaction. Readiness is tracked in an
 * immutable StartupTasksState that four events update: config available, build finished, fragment
 * view created and player initialized, with the last two arriving through fragment callbacks.
 * Listener callbacks and geo-block reactions run on a private main-thread scope whose handler
 * records and reports uncaught errors.
 */
package de.cyletra.player.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import de.cyletra.player.heartbeat.PlayerEventReportingPlugin
import de.cyletra.player.heartbeat.PlayerHeartBeatBuilder
import de.cyletra.player.heartbeat.PlayerHeartbeatPlugin
import de.cyletra.player.heartbeat.model.PlayerEventStrategy
import de.cyletra.player.heartbeat.model.PlayerHeartbeatStrategy
import de.cyletra.player.nielsen.PlayerNielsenBuilder
import de.cyletra.player.nielsen.interfaces.NielsenCallback
import de.cyletra.player.pppdata.geoblocking.IsGeoBlockedLiveStreamLandjaegerUseCase
import de.cyletra.player.ui.config.PipController
import de.cyletra.player.ui.config.PlayerUiConfigController
import de.cyletra.player.ui.config.UiConfig
import de.cyletra.player.ui.controls.BadConnectionHint
import de.cyletra.player.ui.controls.SdDowngradeHint
import de.cyletra.player.ui.core.PlayerUiPreferences
import de.cyletra.player.ui.core.UnexpectedErrorListener
import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent
import de.cyletra.player.ui.geoblocking.IsGeoBlockedLiveStreamLandjaegerPlugin
import de.cyletra.player.ui.nielsen.PlayerUiNielsenActivityLifecycleCallbacks
import de.cyletra.player.ui.pip.PictureInPicturePlugin
import de.cyletra.player.ui.pip.PlayerPictureInPictureActionReceiver
import de.cyletra.player.ui.pip.PlayerPictureInPictureActionsGenerator
import de.cyletra.player.ui.pip.PlayerPictureInPictureCallback
import de.cyletra.player.ui.pip.PlayerPipSubtitleVisibilityController
import de.cyletra.player.ui.pip.model.PiPConfig
import de.cyletra.player.ui.skip.autoPlay.ContentFinishedListener
import de.cyletra.player.ui.skip.autoPlay.ContentFinishedListenerPlugin
import de.cyletra.player.ui.skip.autoPlay.OnContentCompletedProvider
import de.cyletra.player.ui.skip.intro.PlayerStartedWithAutostartProvider
import de.cyletra.player.ui.usecase.PlayerNextEpisodeProvider
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerEnvironment
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.config.model.MediaSessionConfig
import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.core.player.PlayerProvider
import de.cyletra.vp2gen.coroutines.PlayerCoroutineScope
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerException
import de.cyletra.vp2gen.exception.PrepareFailedException
import de.cyletra.vp2gen.geoblocking.geoblocking.PlayerGeoBlockingApi
import de.cyletra.vp2gen.geoblocking.geoblocking.plugin.PlayerGeoBlockingIsContentAllowedPlugin
import de.cyletra.vp2gen.geoblocking.geoblocking.plugin.PlayerGeoBlockingIsLiveEventAllowedPlugin
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import de.cyletra.vp2gen.interfaces.VideoQualityChangedListener
import de.cyletra.vp2gen.model.meta.BugsnagCallback
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.npaw.model.PlayerNpawConfig
import de.cyletra.vp2gen.plugin.MediaSessionPlugin
import de.cyletra.vp2gen.ui.PlayerPlayoutConfigurator

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import org.koin.core.component.inject

import timber.log.Timber

/**
 * Builder for creating a video player with various configurations and plugins.
 */
class PlayerVideoBuilder(private val activity: AppCompatActivity) : PlayerUiContextAwareKoinComponent {
    // region Dependencies from Koin
    private val heartBeatBuilder: PlayerHeartBeatBuilder by inject()
    /**
     * build() asks this provider for the player config, and that result, not the PlayerConfig
     * given to withPlayerConfig, is what internalBuild receives and checks for isOffline.
     */
    private val configProvider: PlayerConfigProvider by inject()
    /**
     * Internal rather than private, so other code in the module can reach it through the builder;
     * the geo-blocking, picture-in-picture and VOD checks here all read from it.
     */
    internal val videoConfigProvider: PlayerVideoConfigProvider by inject()
    private val playerPreferences: PlayerPreferences by inject()
    private val uiPreferences: PlayerUiPreferences by inject()
    private val pipController: PipController by inject()
    private val playerScope: PlayerCoroutineScope by inject()
    private val uiConfigController: PlayerUiConfigController by inject()
    /**
     * Internal like videoConfigProvider; all three geo-blocking plugins receive it.
     */
    internal val errorReportingProvider: PlayerErrorReportingProvider by inject()
    private val geoBlockedLiveStreamUseCase: IsGeoBlockedLiveStreamLandjaegerUseCase by inject()
    private val geoBlockingApi: PlayerGeoBlockingApi by inject()
    private val connectivityStateProvider: PlayerConnectivityStateProvider by inject()
    private val pipCallback: PlayerPictureInPictureCallback by inject()
    private val pipActionReceiver: PlayerPictureInPictureActionReceiver by inject()
    private val pipActionsGenerator: PlayerPictureInPictureActionsGenerator by inject()
    private val pipSubtitleVisibilityController: PlayerPipSubtitleVisibilityController by inject()
    private val autostartProvider: PlayerStartedWithAutostartProvider by inject()
    /**
     * exceptionHandler writes failure reasons into this provider, and its errorCodes are handed to
     * every PlayerVideoAPI that internalBuild creates.
     */
    private val error: PlayerErrorCodeProvider by inject()
    private val bugsnagCallback: BugsnagCallback by inject()
    private val nextEpisodeProvider: PlayerNextEpisodeProvider by inject()
    private val onContentCompletedProvider: OnContentCompletedProvider by inject()
    private val playerProvider: PlayerProvider by inject()
    // endregion

    // region State Management
    private var playerVideoApi: PlayerVideoAPI? = null
    /**
     * Assigned at the start of build(); it receives onError from several paths and
     * onPlayerPrepared from updateStartupState.
     */
    private var listener: PlayerBuilderListener? = null
    /**
     * Taken from the activity at construction; internalBuild adds the player fragment through it.
     */
    private var fragmentManager: FragmentManager = activity.supportFragmentManager
    /**
     * Created eagerly with the activity; withNielsen only toggles it, and build() calls its
     * build() and registers lifecycle callbacks for a non-null result.
     */
    private val nielsenBuilder = PlayerNielsenBuilder(activity)
    // endregion

    // region Configuration Flags
    private var geoBlockingVodEnabled = false
    private var geoBlockingLiveEventsEnabled = false
    private var geoBlockingLiveStreamEnabled = false
    /**
     * Unlike the other flags, the media session is on unless withMediaSession(false) is called.
     */
    private var mediaSessionEnabled = true
    /**
     * Holds the wrapper made by withContentFinishedListener, not the caller's listener.
     */
    private var contentFinishedListener: ContentFinishedListener? = null
    private var videoQualityListener: VideoQualityChangedListener? = null
    private var unexpectedErrorListener: UnexpectedErrorListener? = null
    /**
     * A picture-in-picture plugin is created only when pipEnabled is true and this config is
     * non-null.
     */
    private var pipConfig: PiPConfig? = null
    private var pipEnabled: Boolean = false
    private var headless: Boolean = false
    // endregion

    private var uiConfig: UiConfig? = null
    private var chromecastButton: View? = null
    private var playerConfig: PlayerConfig? = null

    /**
     * Set together by withPlayerConfig; build() fails through requireNotNull while playlist is
     * still null.
     */
    private var playlist: List<PlayerPlayListItem>? = null
    /**
     * Passed to the playout configurator as given, without a range check against the playlist.
     */
    private var currentIndex: Int = 0

    /**
     * Never mutated in place; updateStartupState replaces it with a new copy on every startup
     * event.
     */
    private var startupTasksState = StartupTasksState()
    /**
     * Stays at Int.MIN_VALUE until withPlayerViewContainerId sets it, and internalBuild uses it as
     * given as the container for the fragment.
     */
    private var playerViewContainerId: Int = Int.MIN_VALUE
    /**
     * Defaults to true and is applied to the fragment in internalBuild.
     */
    private var showErrorDialogs = true

    /**
     * Created on the first with* call that touches it, or at the latest when build() calls prepare
     * on it.
     */
    private val playoutConfigurator by lazy {
        createPlayoutConfigurator()
    }

    private fun createPlayoutConfigurator() = PlayerPlayoutConfigurator()

    /**
     * Forwarded at once to the playout configurator; nothing is stored on the builder.
     */
    fun withEnvironment(playerEnvironment: PlayerEnvironment): PlayerVideoBuilder {
        playoutConfigurator.withEnvironment(playerEnvironment)
        return this
    }

    fun withLiveTracking(enable: Boolean): PlayerVideoBuilder {
        playoutConfigurator.withLiveTracking(enable)
        return this
    }

    /**
     * Only toggles the nielsen builder; the lifecycle callbacks are registered during build().
     */
    fun withNielsen(enable: Boolean): PlayerVideoBuilder {
        nielsenBuilder.setEnabled(enable)
        return this
    }

    fun withNpawConfig(npawConfig: PlayerNpawConfig): PlayerVideoBuilder {
        playoutConfigurator.withNpawConfig(npawConfig)
        return this
    }

    fun withSession(session: PlayerSession): PlayerVideoBuilder {
        playoutConfigurator.withSession(session)
        return this
    }

    /**
     * Handles exceptions left uncaught in coroutines started on scope: it clears the special
     * error, records the throwable's reasons, logs it and reports it. It is declared before scope
     * so that it is already initialized when scope's context is built.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        error.setSpecialError(null)
        error.setErrorReasonsFromThrowable(throwable)
        Timber.e(throwable)
        bugsnagCallback.report(throwable)
    }

    // region Main Pipeline Steps
    /**
     * Builds the player fragment and initializes necessary setup.
     * - Adds player fragment to the container
     * - Initializes EPG and geo-blocking
     *   - [withGeoBlockingVod]
     *   - [withGeoBlockingLiveEvents]
     *   - [withGeoBlockingLiveStream]
     *
     * @param playerConfig The player configuration.
     * @param context The context used for building components.
     */
    private suspend fun internalBuild(playerConfig: PlayerConfig, context: Context) = withContext(Dispatchers.Main) {
        // Switches to the main dispatcher because it creates the fragment and commits a fragment
        // transaction; each suspend step below finishes before the next one starts, so plugin
        // registration completes before the fragment is added.
        Timber.d("Lifecycle :: Player :: internal build called")
        // Create PlayerFragment
        val playerFragmentAsync = createPlayerFragment(playerConfig)

        // The VOD and live-event plugins each read the current video config before they register.
        if (geoBlockingVodEnabled) {
            loadGeoBlockingVodAsync(playerFragmentAsync)
        }

        if (geoBlockingLiveEventsEnabled) {
            loadGeoBlockingLiveEventsAsync(playerFragmentAsync)
        }

        if (geoBlockingLiveStreamEnabled) {
            // This plugin registers without reading the video config first.
            registerGeoBlockingLiveStreamPlugin(playerFragmentAsync)
        }

        if (mediaSessionEnabled) {
            // Only calls made here happen before the fragment is committed further below.
            setupMediaSession(playerFragmentAsync)
        }

        // A null button from withChromecastButton leaves the fragment untouched.
        chromecastButton?.let { playerFragmentAsync.setChromecastButton(it) }

        unexpectedErrorListener?.let {
            playerFragmentAsync.setUnexpectedErrorListener(it)
        }

        // The content-finished listener is registered as a plugin rather than on the fragment.
        contentFinishedListener?.let { registerContentFinishedPlugin(it) }

        videoQualityListener?.let { playerFragmentAsync.setVideoQualityChangedListener(it) }

        // Offline playback skips both hints; online playback always gets the SD downgrade hint and
        // the bad connection hint only if the UI config enables it.
        if (playerConfig.isOffline.not()) {
            loadHintsAsync(playerFragmentAsync)
        }

        // When picture-in-picture is disabled or unsupported this is null, and assigning it
        // replaces any plugin the shared controller held before.
        val pipPlugin = if (pipEnabled) createPictureInPicturePlugin(pipConfig, context) else null
        pipController.plugin = pipPlugin

        playerFragmentAsync.setShowErrorDialogs(showErrorDialogs)

        // Add fragment to container if not already added
        if (playerFragmentAsync.isAdded.not()) {
            // The fragment is added under the tag "PlayerFragment" inside playerViewContainerId;
            // commit() schedules the transaction, so the view-created and player-initialized
            // callbacks come later.
            fragmentManager.beginTransaction()
                .add(
                    playerViewContainerId,
                    playerFragmentAsync,
                    "PlayerFragment",
                ).commit()
        }

        // Wraps the fragment's controller together with the autoplay flow and the shared error
        // codes.
        val playerVideoApi = PlayerVideoAPI(
            playerFragmentAsync.playerController,
            onContentCompletedProvider.observeAutoplayEnabled(),
            error.errorCodes,
        )

        // Marks the build as finished while keeping the other three flags; if the view and player
        // callbacks already came, onPlayerPrepared fires from here, otherwise from the last of
        // them.
        updateStartupState(
            playerVideoApi = playerVideoApi,
            buildFinished = true,
            configAvailable = startupTasksState.isConfigAvailable,
            fragmentViewCreated = startupTasksState.isFragmentViewCreated,
            playerInitialized = startupTasksState.isPlayerInitialized,
        )
        Timber.d("Lifecycle :: Player :: prepared")
    }

    private suspend fun loadBadConnectionHint(playerFragmentAsync: PlayerFragment) {
        // Reads the UI config through the controller, which build() has already fed with a saved
        // config when one was available.
        val uiConfig = uiConfigController.getUiConfig()
        val uiConfigMetrics = uiConfig.metrics

        // The hint is registered only when the metrics enable it, and it gets those same metrics.
        if (uiConfigMetrics.enableBadConnectionHint) {
            BadConnectionHint(
                playerFragmentAsync.playerUi,
                uiConfigMetrics,
            ).register()
        }
    }

    private fun registerContentFinishedPlugin(listener: ContentFinishedListener) {
        // The listener passed here is already the wrapper that dispatches onto scope.
        ContentFinishedListenerPlugin(listener).register()
    }

    /**
     * Reads the current video config and registers the plugin with it; a geo-blocked answer pauses
     * the fragment's playback.
     */
    private suspend fun loadGeoBlockingLiveEventsAsync(playerFragment: PlayerFragment) {
        val videoConfig = videoConfigProvider.getVideoConfig()

        // The geo-blocked callback launches pauseAfterGeoBlock on the builder's main scope.
        PlayerGeoBlockingIsLiveEventAllowedPlugin(
            geoBlockingApi = geoBlockingApi,
            videoConfigProvider = videoConfigProvider,
            geoBlockedErrorCallback = { scope.launch { pauseAfterGeoBlock(playerFragment) } },
            errorReportingProvider = errorReportingProvider,
            connectivityStateProvider = connectivityStateProvider,
        ).register(videoConfig)
    }

    /**
     * Reads the current video config and registers the plugin with it; a geo-blocked answer pauses
     * the fragment's playback.
     */
    private suspend fun loadGeoBlockingVodAsync(playerFragment: PlayerFragment) {
        val videoConfig = videoConfigProvider.getVideoConfig()

        PlayerGeoBlockingIsContentAllowedPlugin(
            geoBlockingApi = geoBlockingApi,
            videoConfigProvider = videoConfigProvider,
            geoBlockedErrorCallback = { scope.launch { pauseAfterGeoBlock(playerFragment) } },
            errorReportingProvider = errorReportingProvider,
            connectivityStateProvider = connectivityStateProvider,
        ).register(videoConfig)
    }

    private suspend fun loadHintsAsync(playerFragment: PlayerFragment) {
        // The bad connection hint is awaited first, since it may suspend to read the UI config;
        // the SD downgrade hint then registers without suspending.
        loadBadConnectionHint(playerFragment)
        showSdDowngradeHint(playerFragment)
    }

    private fun registerGeoBlockingLiveStreamPlugin(playerFragment: PlayerFragment) {
        IsGeoBlockedLiveStreamLandjaegerPlugin(
            isGeoBlockedUseCase = geoBlockedLiveStreamUseCase,
            videoConfigProvider = videoConfigProvider,
            geoBlockedErrorCallback = { scope.launch { pauseAfterGeoBlock(playerFragment) } },
            epgDataTitleCallback = { channel: String?, title: String? ->
                geoBlockingLiveStreamCallback(playerFragment, channel.orEmpty(), title.orEmpty())
            },
            errorReportingProvider = errorReportingProvider,
            connectivityStateProvider = connectivityStateProvider,
        ).register()
    }

    private fun geoBlockingLiveStreamCallback(
        playerFragment: PlayerFragment,
        channel: String,
        title: String,
    ) {
        // Forwards to epgDataTitleCallback with the argument order that method expects.
        epgDataTitleCallback(channel, title, playerFragment)
    }

    private fun setupMediaSession(playerFragmentAsync: PlayerFragment) {
        // The session is initialized on the fragment before the plugin is registered.
        playerFragmentAsync.initMediaSession(MediaSessionConfig(true))
        MediaSessionPlugin().register()
    }

    private suspend fun createPictureInPicturePlugin(
        pipConfig: PiPConfig?,
        context: Context,
    ): PictureInPicturePlugin? {
        // Returns null when no config was given, when the device is below API 26, or when the
        // controller reports picture-in-picture as unsupported for this activity; in each case
        // nothing is saved.
        if (pipConfig == null) return null

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null

        if (pipController.isPictureInPictureSupported(activity).not()) return null

        // Persist Pip Config in uiPreferences
        uiPreferences.savePipConfig(pipConfig)

        // If no video config is available the plugin is treated as not live, because livestream
        // falls back to false.
        val videoConfig: VideoConfig? = videoConfigProvider.getVideoConfig()
        return PictureInPicturePlugin(
            appContext = context,
            livestream = videoConfig?.isLivestream() ?: false,
            preferences = playerPreferences,
            coroutineScope = playerScope,
            playerProvider = playerProvider,
            bugsnagCallback = bugsnagCallback,
            uiPreferences = uiPreferences,
            pictureInPictureCallback = pipCallback,
            pipController = pipController,
            actionReceiver = pipActionReceiver,
            actionGenerator = pipActionsGenerator,
            subtitleVisibilityController = pipSubtitleVisibilityController,
        ).also {
            // Events are scheduled before the plugin is returned and assigned to the controller.
            it.scheduleEvents()
        }
    }

    private fun showSdDowngradeHint(playerFragmentAsync: PlayerFragment) {
        // Registered with the fragment's UI as callback and the shared player scope.
        SdDowngradeHint(
            callback = playerFragmentAsync.playerUi,
            coroutineScope = playerScope,
        ).register()
    }

    // endregion

    // region Startup State Management
    private fun updateStartupState(
        playerVideoApi: PlayerVideoAPI? = null,
        buildFinished: Boolean,
        configAvailable: Boolean,
        fragmentViewCreated: Boolean,
        playerInitialized: Boolean,
    ) {
        // Only a non-null API replaces the stored one, so the callbacks that pass none keep the
        // API that internalBuild stored.
        if (playerVideoApi != null) {
            this.playerVideoApi = playerVideoApi
        }

        // Each caller passes all four flags, copying the ones it does not change from the current
        // state.
        startupTasksState = startupTasksState.copyWith(
            buildFinished,
            configAvailable,
            fragmentViewCreated,
            playerInitialized,
        )

        // Invokes the callback only when all startup tasks have finished
        this.playerVideoApi?.takeIf { startupTasksState.isReady }?.let {
            // Fires on every call made while all four flags are true and an API exists, so a
            // repeated startup event after readiness calls onPlayerPrepared again.
            listener?.onPlayerPrepared(it)
        }
    }
    // endregion

    private fun registerNielsenLifecycleCallbacks(nielsenCallback: NielsenCallback) {
        // Nielsen activity lifecycle callbacks are registered only on API 29 and above; on older
        // devices the callback from build() goes unused here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(
                PlayerUiNielsenActivityLifecycleCallbacks(
                    coroutineScope = playerScope,
                    nielsenCallback = nielsenCallback,
                ),
            )
        }
    }

    /**
     * Retrieves a flag indicating whether the ui should show the vod controls
     */
    private suspend fun shouldShowVodUiAsync(): Boolean {
        // Decides the "is_vod" fragment argument from the whole playlist, not only the current
        // item.
        val playlist = videoConfigProvider.getPlaylist()

        // For an empty playlist both all() checks are true, so nothing is reported and the result
        // is true.
        val allLiveStreams = playlist.all { it.videoConfig.isLivestream() }
        val allVods = playlist.all { !it.videoConfig.isLivestream() }
        // A mixed playlist such as [live, VOD] makes both checks false: the mix is reported and
        // the method returns false, so the live controls are used.
        if (!allLiveStreams && !allVods) {
            val errorMessage = "It is currently not possible to mix live and non live content."
            bugsnagCallback.report(
                PlayerException(errorMessage),
            )
        }
        return allVods
    }

    private fun launchContentFinishedListener(
        listener: ContentFinishedListener,
        fromSkipButton: Boolean,
    ) {
        // Runs on scope, so the caller's listener is invoked on the main dispatcher and its
        // failures go to exceptionHandler.
        scope.launch {
            listener.onContentFinished(fromSkipButton)
        }
    }

    /**
     * Creates a [PlayerFragment].
     */
    private suspend fun createPlayerFragment(config: PlayerConfig): PlayerFragment {
        // Computed before the fragment exists, so the choice of VOD controls is fixed when the
        // fragment is created.
        val isVod = shouldShowVodUiAsync()

        return PlayerFragment::class.java.newInstance().apply {
            setAllowFullscreen(config.allowFullscreen)
            // These two callbacks supply the fragment-view-created and player-initialized flags of
            // the startup state.
            setOnViewCreatedCallback { onFragmentViewCreated() }
            setOnPlayerInitializedCallback { onPlayerInitialized() }
            arguments =
                Bundle().apply {
                    // The flag is passed to the fragment through its arguments under the key
                    // "is_vod".
                    putBoolean("is_vod", isVod)
                }
        }
    }

    /**
     * Sets playerInitialized and keeps the other flags, which may complete readiness.
     */
    private fun onPlayerInitialized() =
        updateStartupState(
            buildFinished = startupTasksState.isBuildFinished,
            configAvailable = startupTasksState.isConfigAvailable,
            fragmentViewCreated = startupTasksState.isFragmentViewCreated,
            playerInitialized = true,
        )

    /**
     * Sets fragmentViewCreated and keeps the other flags, which may complete readiness.
     */
    private fun onFragmentViewCreated() =
        updateStartupState(
            buildFinished = startupTasksState.isBuildFinished,
            configAvailable = startupTasksState.isConfigAvailable,
            fragmentViewCreated = true,
            playerInitialized = startupTasksState.isPlayerInitialized,
        )

    private fun epgDataTitleCallback(
        channel: String,
        title: String,
        playerFragment: PlayerFragment,
    ) {
        // The title shown on screen uses only the channel, on the main dispatcher; the metadata
        // update runs separately on the IO dispatcher with both channel and title, so neither
        // waits for the other.
        scope.launch(Dispatchers.Main) {
            playerFragment.showEpgLiveTitleUpdate(channel)
        }
        scope.launch(Dispatchers.IO) { EpgMetaUpdate(this@PlayerVideoBuilder, channel, title).run() }
    }

    fun build(listener: PlayerBuilderListener, context: Context) {
        // Returns at once; all work runs in a coroutine on playerScope, and every result reaches
        // the caller through the listener.
        playerScope.launch {
            try {
                // The listener is stored first so that every failure below can be reported to it.
                this@PlayerVideoBuilder.listener = listener

                val playerConfigResponse = try {
                    // A missing config or playlist throws IllegalArgumentException, which is not a
                    // PrepareFailedException, so it reaches the outer catch.
                    val config = requireNotNull(playerConfig) {
                        "Failed to initialize Player: PlayerVideoBuilder#build() has been called without calling PlayerVideoBuilder#withConfig()! -> No player config."
                    }

                    val playlist = requireNotNull(playlist) {
                        "Failed to initialize Player: PlayerVideoBuilder#build() has been called without calling PlayerVideoBuilder#withConfig()! -> No playlist."
                    }

                    // The configurator gets only each item's video config plus the start index,
                    // before any heartbeat or nielsen setup.
                    playoutConfigurator.prepare(config, playlist.map { it.videoConfig }, currentIndex)
                    heartBeatBuilder.build()
                    val nielsenCallback = nielsenBuilder.build()
                    nielsenCallback?.let { registerNielsenLifecycleCallbacks(it) }

                    // This response supplies the client used for the UI config fetch and is the
                    // config passed on to internalBuild.
                    val response = configProvider.getPlayerConfig()

                    // A UI config from withPlayerConfig wins; otherwise it is fetched for the
                    // response's client, and a failed fetch tells the listener and reports the
                    // error but still continues the build with no UI config.
                    val uiConfig = uiConfig ?: try {
                        uiConfigController.fetchNetworkConfig(response.client)
                    } catch (throwable: Throwable) {
                        this@PlayerVideoBuilder.listener?.onError(throwable)
                        bugsnagCallback.report(throwable)

                        null
                    }

                    // Only a non-null config is saved, so after a failed fetch the controller
                    // keeps whatever it held before.
                    uiConfig?.let {
                        uiConfigController.saveUiConfig(it)
                    }

                    response
                } catch (exception: PrepareFailedException) {
                    // A PrepareFailedException from any step above reaches only the listener,
                    // without logging or reporting, and stops the build before the startup state
                    // changes.
                    this@PlayerVideoBuilder.listener?.onError(exception)
                    return@launch
                }

                // Marks the config as available before the fragment exists, so readiness still
                // waits for the build and the two fragment callbacks.
                updateStartupState(
                    buildFinished = startupTasksState.isBuildFinished,
                    configAvailable = true,
                    fragmentViewCreated = startupTasksState.isFragmentViewCreated,
                    playerInitialized = startupTasksState.isPlayerInitialized,
                )

                // Prepare player parts and then build
                internalBuild(playerConfigResponse, context)
            } catch (throwable: Throwable) {
                // Any other failure, including one thrown inside internalBuild, is passed to the
                // listener, logged and reported; the startup state keeps whatever flags were
                // already set.
                this@PlayerVideoBuilder.listener?.onError(throwable)
                Timber.e(throwable)
                bugsnagCallback.report(throwable)
            }
        }
    }

    /**
     * Becomes invoked once the Player is fully prepared to be used.
     *
     * Instance of [PlayerVideoAPI] represents the underlying player
     */
    interface PlayerBuilderListener {
        /**
         * Called only from updateStartupState, and only once all four startup flags are true.
         */
        fun onPlayerPrepared(playerVideoApi: PlayerVideoAPI)

        /**
         * Also called when the UI config fetch fails, even though the build then goes on and may
         * still call onPlayerPrepared.
         */
        fun onError(errorReasons: Throwable)
    }

    /**
     * Configure to show or not show the error dialogs.
     */
    fun withErrorDialogs(showErrorDialogs: Boolean): PlayerVideoBuilder {
        this.showErrorDialogs = showErrorDialogs
        return this
    }

    /**
     * Optionally configures the player to report events back to the server.
     *
     * @param eventReportingConfig Configuration for reporting events including event pools and intervals.
     * @return Updated [PlayerVideoBuilder] instance.
     */
    fun withEventReporting(eventReportingConfig: PlayerEventReportingPlugin.Config): PlayerVideoBuilder {
        heartBeatBuilder.withEventReportingConfig(eventReportingConfig)
        return this
    }

    /**
     * Optionally enables "geoBlockingLiveEvents", which checks whether the current live event is geo-blocked.
     *
     * @param enable Whether to enable geoBlocking for live events or not.
     * @return The updated [PlayerVideoBuilder] instance.
     */
    fun withGeoBlockingLiveEvents(enable: Boolean): PlayerVideoBuilder {
        geoBlockingLiveEventsEnabled = enable
        return this
    }

    /**
     * Optionally enables "geoBlockingVod", which checks whether the current VOD is geo-blocked.
     *
     * @param enable Whether to enable geoBlocking for VODs or not.
     * @return The updated [PlayerVideoBuilder] instance.
     */
    fun withGeoBlockingVod(enable: Boolean): PlayerVideoBuilder {
        geoBlockingVodEnabled = enable
        return this
    }

    /**
     * Optionally defines player headless state.
     * @param headless Whether to configure headless state for player or not.
     * @return The updated [PlayerVideoBuilder] instance.
     */
    fun withHeadless(headless: Boolean): PlayerVideoBuilder {
        this.headless = headless
        return this
    }

    /**
     * Optionally enables the media session plugin.
     *
     * @param enable Whether to enable the media session or not.
     * @return The updated [PlayerVideoBuilder] instance.
     */
    fun withMediaSession(enable: Boolean): PlayerVideoBuilder {
        mediaSessionEnabled = enable
        return this
    }

    /**
     * Optionally enables and configures the heartbeat plugin.
     *
     * This method also allows to configure the strategy for periodic and event based heartbeats.
     *
     * @param heartbeatConfig Configuration for the heartbeat plugin.
     * @param heartbeatStrategy The strategy for periodic heartbeats.
     * @param eventStrategy The strategy for event-based heartbeats.
     * @return The updated [PlayerVideoBuilder] instance.
     */
    fun withHeartbeat(
        heartbeatConfig: PlayerHeartbeatPlugin.Config,
        heartbeatStrategy: PlayerHeartbeatStrategy,
        eventStrategy: PlayerEventStrategy,
    ): PlayerVideoBuilder {
        heartBeatBuilder.withHeartbeat(
            heartbeatConfig,
            heartbeatStrategy,
            eventStrategy,
        )

        return this
    }

    fun withPlayerConfig(
        playerConfig: PlayerConfig,
        playlist: List<PlayerPlayListItem>,
        uiConfig: UiConfig? = null,
        current: Int = 0,
    ): PlayerVideoBuilder {
        // Checked at configuration time: an identifier outside validClientIds makes require throw
        // IllegalArgumentException here, before build() is ever called.
        val clientId = playerConfig.client.clientIdentifier
        require(validClientIds.contains(clientId)) {
            "$clientId is not a valid clientIdentifier of the PlayerConfig for Video content."
        }
        this.playerConfig = playerConfig
        this.playlist = playlist
        // A later call replaces config, playlist and index, but a null uiConfig leaves any earlier
        // UI config in place.
        this.currentIndex = current
        uiConfig?.let { setUiConfig(it) }
        return this
    }

    /**
     * Allows to inject a custom [OkHttpClient]
     */
    fun withHttpClient(httpClient: OkHttpClient): PlayerVideoBuilder {
        heartBeatBuilder.withHttpClient(httpClient)
        return this
    }

    /**
     * Optionally enables "geoBlockingLiveStream", which checks whether the current live stream is geo-blocked.
     *
     * @param enable Whether to enable geoBlocking for live streams or not.
     * @return The updated [PlayerVideoBuilder] instance.
     */
    fun withGeoBlockingLiveStream(enable: Boolean): PlayerVideoBuilder {
        geoBlockingLiveStreamEnabled = enable
        return this
    }

    /**
     * Sets the container ID for the player view within the fragment layout.
     *
     * @param playerViewFragmentContainerId The ID of the container.
     * @return The updated [PlayerVideoBuilder] instance.
     */
    fun withPlayerViewContainerId(playerViewFragmentContainerId: Int): PlayerVideoBuilder {
        playerViewContainerId = playerViewFragmentContainerId
        return this
    }

    /**
     * Assigns an existing ui config
     */
    private fun setUiConfig(config: UiConfig) {
        uiConfig = config
    }

    /**
     * Unexpected errors of the player are forwarded to [listener].
     */
    fun withUnexpectedErrorListener(listener: UnexpectedErrorListener): PlayerVideoBuilder {
        // Stores a wrapper that relaunches each unexpected error on scope, so the caller's
        // listener runs on the main dispatcher and its exceptions go to exceptionHandler.
        unexpectedErrorListener =
            object : UnexpectedErrorListener {
                override fun onUnexpectedError(error: UnexpectedErrorListener.UnexpectedErrorListenerReasons) {
                    scope.launch {
                        listener.onUnexpectedError(error)
                    }
                }
            }
        return this
    }

    /**
     * Registers a listener that is notified when the content has finished.
     */
    fun withContentFinishedListener(listener: ContentFinishedListener): PlayerVideoBuilder {
        // The stored wrapper hands each finish event, with its skip-button flag, to
        // launchContentFinishedListener instead of calling the caller's listener directly.
        contentFinishedListener =
            ContentFinishedListener { fromSkipButton ->
                launchContentFinishedListener(listener, fromSkipButton)
            }

        return this
    }

    /**
     * Sets whether a next episode is available for the current content item.
     */
    fun setHasNextEpisode(hasNextEpisode: Boolean): PlayerVideoBuilder {
        // Written straight into the shared provider when called, not kept on the builder until
        // build().
        nextEpisodeProvider.setHasNextEpisode(hasNextEpisode)
        return this
    }

    /**
     * Provides a view that is used as Chromecast button of the player.
     */
    fun withChromecastButton(chromecastButton: View?): PlayerVideoBuilder {
        this.chromecastButton = chromecastButton
        return this
    }

    /**
     * Sets whether the player was started with autostart.
     */
    fun withAutostart(startedWithAutoStart: Boolean): PlayerVideoBuilder {
        // Written straight into the shared provider when called, not kept on the builder until
        // build().
        autostartProvider.setStartedWithAutoPlay(startedWithAutoStart)
        return this
    }

    /**
     * Setup of picture-in-picture mode
     *
     * @param enable - Whether picture-in-picture is enabled.
     * @param pipConfig - The configuration used for picture-in-picture.
     */
    fun withPipConfig(enable: Boolean, pipConfig: PiPConfig?): PlayerVideoBuilder {
        this.pipEnabled = enable
        this.pipConfig = pipConfig
        return this
    }

    private val scope: CoroutineScope = object : CoroutineScope {
        // SupervisorJob keeps one failed child, such as a listener callback, from cancelling the
        // other coroutines on this scope; the handler then receives that failure.
        override val coroutineContext = Dispatchers.Main + SupervisorJob() + exceptionHandler
    }

    companion object {
        /**
         * Only these five identifiers pass the check in withPlayerConfig.
         */
        private val validClientIds = listOf(
            "qa",
            "rtlplusmusikradio",
            "rtlplusmpawatch",
            "rtlplusmparadio",
            "rtlplusmusikwatch",
        )
    }

    /**
     * Immutable record of the four startup events; readiness needs every one of them, whatever
     * order they arrive in.
     */
    class StartupTasksState(
        val isBuildFinished: Boolean = false,
        val isConfigAvailable: Boolean = false,
        val isFragmentViewCreated: Boolean = false,
        val isPlayerInitialized: Boolean = false,
    ) {
        // Aggregate property for readiness
        val isReady: Boolean
            get() = isConfigAvailable && isBuildFinished && isFragmentViewCreated && isPlayerInitialized

        // Method to copy the state with modified parameters
        fun copyWith(
            isBuildFinished: Boolean,
            isConfigAvailable: Boolean,
            isFragmentViewCreated: Boolean,
            isPlayerInitialized: Boolean,
        ): StartupTasksState {
            // Always returns a new instance, so the state a caller read earlier is never changed
            // afterwards.
            return StartupTasksState(
                isBuildFinished = isBuildFinished,
                isConfigAvailable = isConfigAvailable,
                isFragmentViewCreated = isFragmentViewCreated,
                isPlayerInitialized = isPlayerInitialized,
            )
        }

        /**
         * Two states are equal when all four flags match; the type check also makes a null
         * argument return false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is StartupTasksState) {
                return false
            }

            if (this.isBuildFinished != other.isBuildFinished) {
                return false
            }

            if (this.isConfigAvailable != other.isConfigAvailable) {
                return false
            }

            if (this.isFragmentViewCreated != other.isFragmentViewCreated) {
                return false
            }

            if (this.isPlayerInitialized != other.isPlayerInitialized) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Mixes the four flags in order with the factor 31, so equal states always give equal
            // hash codes.
            var result = this.isBuildFinished.hashCode()

            result = 31 * result + this.isConfigAvailable.hashCode()

            result = 31 * result + this.isFragmentViewCreated.hashCode()

            result = 31 * result + this.isPlayerInitialized.hashCode()

            return result
        }

        override fun toString(): String {
            // Lists the four flags under names without the "is" prefix.
            return "StartupTasksState(buildFinished=" + this.isBuildFinished + ", configAvailable=" + this.isConfigAvailable + ", fragmentViewCreated=" + this.isFragmentViewCreated + ", playerInitialized=" + this.isPlayerInitialized + ")"
        }
    }
}
