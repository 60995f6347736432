package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.AfterSdDowngrade
import de.cyletra.vp2gen.Constants
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedController
import de.cyletra.vp2gen.audio.AudioServiceConfig
import de.cyletra.vp2gen.audio.PlayerAudioServiceConfigProvider
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerEnvironment
import de.cyletra.vp2gen.config.PlayerRemoteConfigController
import de.cyletra.vp2gen.config.PlayerSessionProvider
import de.cyletra.vp2gen.config.PlayerStartupMeasurementController
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.core.player.PlayerSessionResolver
import de.cyletra.vp2gen.coroutines.PlayerCoroutineScope
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingController
import de.cyletra.vp2gen.exception.HDCPException
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.npaw.PlayerNpawConfigProvider
import de.cyletra.vp2gen.npaw.model.PlayerNpawConfig
import de.cyletra.vp2gen.offline.PlayerOfflineLicenseProvider
import de.cyletra.vp2gen.plugin.PlayerLiveTrackingPlugin
import de.cyletra.vp2gen.speed.PlayerSpeedController
import de.cyletra.vp2gen.stus.PlayerManifestLoadUseCase
import de.cyletra.vp2gen.util.VideoPlayerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import timber.log.Timber

internal class PlayerPlayoutConfigurator : PlayerCoreContextAwareKoinComponent {

    private val sessionProvider: PlayerSessionProvider by inject()
    internal val remoteConfigProvider: PlayerRemoteConfigController by inject()
    private val configController: PlayerConfigProvider by inject()
    private val videoConfigController: PlayerVideoConfigProvider by inject()
    internal val audioServiceConfigProvider: PlayerAudioServiceConfigProvider by inject()
    private val errorReportingProvider: PlayerErrorReportingController by inject()
    private val playerCoroutineScope: PlayerCoroutineScope by inject()
    private val pluginEventManager: PluginEventManager by inject()
    internal val playerPreferences: PlayerPreferences by inject()
    internal val offlineLicenseProvider: PlayerOfflineLicenseProvider by inject()
    internal val speedController: PlayerSpeedController by inject()
    internal val npawConfigProvider: PlayerNpawConfigProvider by inject()
    private val manifestLoadUseCase: PlayerManifestLoadUseCase by inject()
    private val playerBuildValidator: PlayerBuildValidator by inject()
    internal val playerNonLinearAdAllowedController: PlayerNonLinearAdAllowedController by inject()
    private val startupMeasurementController: PlayerStartupMeasurementController by inject()
    private val videoPlayerUtils: VideoPlayerUtils by inject()
    internal val playerSessionResolver: PlayerSessionResolver by inject()

    private var afterBuildCallback: (suspend () -> Unit)? = null

    private var session: PlayerSession? = null
    internal var enableLiveTracking = false
    internal var npawConfig: PlayerNpawConfig? = null
    internal var audioServiceConfig: AudioServiceConfig? = null

    /**
     * Returns true when playback may go ahead without an SD downgrade: either HDCP is not blocked
     * for this content type, or the device's HDCP level is supported.
     */
    private suspend fun isHDCPProtected(playlist: List<VideoConfig>): Boolean {
        val hdcpLevel = videoPlayerUtils.getHdcpLevel()

        // One livestream anywhere in the playlist makes the whole playlist use the live HDCP
        // rules, even if every other item is VOD.
        return if (playlist.any { it.isLivestream() }) {
            // for live
            if (!remoteConfigProvider.getRemoteConfig().hdcp.live.blocked) {
                true
            } else {
                videoPlayerUtils.isHDCPLevelSupported(hdcpLevel)
            }
        } else {

            // for vod
            if (!remoteConfigProvider.getRemoteConfig().hdcp.vod.blocked) {
                true
            } else {
                videoPlayerUtils.isHDCPLevelSupported(hdcpLevel)
            }
        }
    }

    internal fun loadLiveTracking() {
        if (enableLiveTracking) {
            PlayerLiveTrackingPlugin.register(playerCoroutineScope)
        }
    }

    private suspend fun resetPluginEventManager() {
        pluginEventManager.terminate()
    }

    internal fun setClientErrorReportingInformation(playerConfig: PlayerConfig) {
        errorReportingProvider.setClientInformation(playerConfig)
    }

    internal suspend fun setPlayerConfig(playerConfig: PlayerConfig) {
        configController.setPlayerConfig(playerConfig)
    }

    internal suspend fun setSession() {
        sessionProvider.setSession(session)
    }

    /**
     * Returns true only when the pre-check is enabled and the HDCP check fails, and only then is
     * the playlist switched to SD.
     */
    private suspend fun switchToSdIfRequired(
        loadPlaylist: List<VideoConfig>
    ): Boolean {
        // Check if the remote config has HDCP pre-check enabled
        if (!remoteConfigProvider.getRemoteConfig().hdcp.enableHDCPPreCheck) {
            return false
        }

        // Check if the current platform video supports HDCP
        if (isHDCPProtected(loadPlaylist)) {
            return false
        }

        Timber.i("Switching to SD because of precheck")

        // If logging is enabled in the remote config, report the HDCP exception.
        if (remoteConfigProvider.getRemoteConfig().hdcp.enableLogging) {
            val hdcpLevel = videoPlayerUtils.getHdcpLevel()
            // Reporting is optional, but the SD switch below still happens either way.
            errorReportingProvider.report(HDCPException(), hdcpLevel)
        }

        // This runs after setPlaylist in prepare, so the switch applies to the playlist that was
        // just stored.
        videoConfigController.switchToSD()
        return true
    }

    /**
     * Configures [PlayerPlayoutConfigurator] to enable live tracking.
     *
     */
    fun withLiveTracking(enable: Boolean = true): PlayerPlayoutConfigurator {
        enableLiveTracking = enable
        return this
    }

    /**
     * Triggers the build process of the player control interface.
     *
     * @param playerConfig The [PlayerConfig] representing the configuration of the player UI.
     * @param playlist The list of [VideoConfig] items to be used in the playlist.
     * @param playlistItemIndex The index of the playlist item to start with. Defaults to zero if not provided.
     */
    suspend fun prepare(playerConfig: PlayerConfig, playlist: List<VideoConfig>, playlistItemIndex: Int = 0) {
        // Each launch { }.join() below finishes before the next step starts, so the config is set
        // before client error information and the session are set.
        return withContext(Dispatchers.IO) {
            Timber.i("Lifecycle :: PlayerPlayoutConfigurator :: build called")
            startupMeasurementController.onPrepare()

            // Conduct operations in IO threads: the config is set while the client's remote config is fetched
            coroutineScope { launchConfigJobs(this@PlayerPlayoutConfigurator, playerConfig) }
            // the playout's own jobs (audio service config, ads, rolls, offline licences, speed) run with each prepare,
            // after the config is set: the speed is read under the config's client
            coroutineScope { launchPlayoutJobs(this@PlayerPlayoutConfigurator, playerConfig) }
            launch {
                setClientErrorReportingInformation(playerConfig)
                // This stores whatever withSession set, or null if it was never called, so
                // withSession must come before prepare.
                setSession()
            }.join()

            val loadedPlaylist = manifestLoadUseCase.loadManifestsForPlaylistIfRequired(playlist)
            videoConfigController.setPlaylist(loadedPlaylist, playlistItemIndex)
            val sdDowngraded = switchToSdIfRequired(loadedPlaylist)

            // The validator reads the playlist back from the controller, so it checks the
            // SD-switched state, not loadedPlaylist.
            playerBuildValidator
                .validatePlayerConfigAndPlaylist(playerConfig, videoConfigController.getPlaylist())
                .validateLiveTracking(enableLiveTracking, session)

            // The manager is reset before AfterSdDowngrade is fired, so that event goes to the
            // reset manager.
            resetPluginEventManager()

            if (sdDowngraded) {
                pluginEventManager.fireEvent(AfterSdDowngrade)
            }

            launch {
                // Registration happens only if withLiveTracking enabled it, and only after the
                // live-tracking validation above.
                loadLiveTracking()
            }.join()
            Timber.i("Lifecycle :: PlayerPlayoutConfigurator :: build finished")

            // The callback runs on the IO dispatcher and before onPrepareComplete, so its time
            // counts in the startup measurement.
            afterBuildCallback?.invoke() // Ensure the callback is executed at the end
            startupMeasurementController.onPrepareComplete()
        }
    }

    /**
     * Configures a callback to be executed after the configuration process is complete.
     */
    fun withAfterBuild(callback: suspend () -> Unit): PlayerPlayoutConfigurator {
        afterBuildCallback = callback
        return this
    }

    fun withAudioService(config: AudioServiceConfig): PlayerPlayoutConfigurator {
        this.audioServiceConfig = config
        return this
    }

    /**
     * Configures the environment for the player.
     *
     * @param playerEnvironment The [PlayerEnvironment] representing the environment configuration.
     */
    fun withEnvironment(playerEnvironment: PlayerEnvironment): PlayerPlayoutConfigurator {
        // This sets a shared global value, so it affects everything that reads
        // Constants.ENVIRONMENT, not just this configurator.
        Constants.ENVIRONMENT = playerEnvironment

        return this
    }

    /**
     * Configures the NPAW configuration for the player.
     *
     * @param npawConfig The [PlayerNpawConfig] representing the NPAW configuration.
     */
    fun withNpawConfig(npawConfig: PlayerNpawConfig): PlayerPlayoutConfigurator {
        this.npawConfig = npawConfig

        return this
    }

    /**
     * Configures the session for the player.
     *
     * @param session The [PlayerSession] representing the session configuration.
     */
    fun withSession(session: PlayerSession): PlayerPlayoutConfigurator {
        // Read by prepare and passed to the session provider and the live-tracking validation, so
        // this must be set before prepare.
        this.session = session

        return this
    }
}
