/*
 * Builds and registers the Nielsen heartbeat tracking plugin for a player activity, but only after
 * setEnabled(true) and only when the remote config holds a non-blank Nielsen license key.
 * Dependencies are resolved lazily through Koin. build checks the enabled flag and the license
 * key, and reports an error and yields null when the key is blank. Otherwise loadNielsen assembles
 * a NielsenHeartbeat from remote and player config, a config network data source, an SDK-backed
 * controller and the injected coroutine scope. Because enabled starts false, setEnabled(true) must
 * be called before build.
 */
package de.cyletra.player.nielsen

import androidx.appcompat.app.AppCompatActivity
import de.cyletra.player.nielsen.appsdk.NielsenAppSDKBuilder
import de.cyletra.player.nielsen.controller.NielsenController
import de.cyletra.player.nielsen.exception.NielsenRemoteConfigBuildException
import de.cyletra.player.nielsen.plugin.NielsenHeartbeat
import de.cyletra.player.nielsen.util.PlayerNielsenSUIConnectorFacade
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.PlaylistApi
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

/**
 * The [PlayerNielsenBuilder] initializes Nielsen tracker plugin.
 *
 * @property activity the [AppCompatActivity] context used for the player
 */
class PlayerNielsenBuilder(
    private val activity: AppCompatActivity
) : PlayerCoreContextAwareKoinComponent {

    /**
     * Starts false, so build returns null until setEnabled(true) has been called.
     */
    private var enabled = false

    /**
     * These providers are resolved through Koin's lazy inject, so they are looked up on first use,
     * not when the builder is constructed.
     */
    private val remoteConfigProvider: PlayerRemoteConfigProvider by inject()
    private val configProvider: PlayerConfigProvider by inject()
    private val errorReportingProvider: PlayerErrorReportingProvider by inject()
    private val videoConfigProvider: PlayerVideoConfigProvider by inject()
    private val connectivityStateProvider: PlayerConnectivityStateProvider by inject()
    private val pluginApi: PlayerPluginApi by inject()
    private val playlistApi: PlaylistApi by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * builds and registers the Nielsen Tracker
     */
    suspend fun build(): NielsenHeartbeat? {
        // Returning here means a disabled builder never touches the remote config or reports
        // anything.
        if (!enabled) return null

        val remoteConfig = remoteConfigProvider.getRemoteConfig()
        // A key that is empty or only whitespace counts as missing, so it is reported as a build
        // error and no heartbeat is created.
        return if (remoteConfig.nielsen.licenseKey.isBlank()) {
            errorReportingProvider.report(NielsenRemoteConfigBuildException)
            null
        } else {
            loadNielsen()
        }
    }

    private suspend fun loadNielsen(): NielsenHeartbeat {
        // The remote config is fetched again here instead of being passed in from build.
        val nielsenConfig = remoteConfigProvider.getRemoteConfig().nielsen
        val playerConfig = configProvider.getPlayerConfig()
        val nielsenPlayerSuiConnector = PlayerNielsenSUIConnectorFacade()
        val nielsenNetworkDataSource = PlayerNielsenConfigNetworkDataSource(
            errorReportingProvider = errorReportingProvider,
            connectivityStateProvider = connectivityStateProvider,
            remoteConfigProvider = remoteConfigProvider
        )

        val heartbeat = NielsenHeartbeat(
            activity,
            licenseKey = nielsenConfig.licenseKey,
            nielsenClientId = nielsenConfig.clientId,
            eventsWithoutVideoConfigLimit = nielsenConfig.eventsWithoutVideoConfigLimit,
            offer = playerConfig.client.appName,
            contentTypesForService = nielsenConfig.enabledContentTypesForService,
            pluginApi = pluginApi,
            playlistApi = playlistApi,
            suiConnectorFacade = nielsenPlayerSuiConnector,
            errorReportingProvider = errorReportingProvider,
            nielsenConfigNetworkDataSource = nielsenNetworkDataSource,
            videoConfigProvider = videoConfigProvider,
            nielsenController = NielsenController(NielsenAppSDKBuilder(activity.applicationContext)),
            coroutineScope = coroutineScope,
            controlsApi = PlayerApi.controls
        )
        // The heartbeat is registered before it is returned, so callers of build receive an
        // already registered instance.
        heartbeat.register()
        return heartbeat
    }

    /**
     * Enables initialization of the Nielsen tracker by this builder.
     *
     * @param enable when `true`, build() will commence to initialize the [NielsenHeartbeat]
     */
    fun setEnabled(enable: Boolean): PlayerNielsenBuilder {
        // Returns the builder itself so calls can chain, for example setEnabled(true).build().
        enabled = enable
        return this
    }
}
