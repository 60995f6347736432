/*
 * Assembles a ZenvotorController from a forwarding player, per-call ad inputs and shared services
 * resolved through Koin. The create call reads the wrapped video player and its view from the
 * forwarding player, fetches the emergency timeout from remote config, and passes all of it into
 * the controller constructor. Because the injected services resolve lazily, Koin must be set up
 * before create first reads them.
 */
package de.cyletra.vp2gen.zenvotor

import android.content.Context

import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedProvider
import de.cyletra.vp2gen.config.AdController
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerStartupMeasurementProvider
import de.cyletra.vp2gen.core.player.CBCForwardingPlayer
import de.cyletra.vp2gen.core.player.PlayerContentStateController
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.ZenvotorAdControlCallbackListener
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.util.DeviceDetection

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.inject

/**
 * Builds one ZenvotorController per create call around the given player; the dependencies below
 * come from Koin.
 */
class ZenvotorControllerFactory(private val player: CBCForwardingPlayer) : PlayerCoreContextAwareKoinComponent {
    /**
     * Each inject delegate resolves through Koin the first time it is read, so a missing
     * definition surfaces inside create rather than when the factory is constructed.
     */
    private val coroutineScope: CoroutineScope by inject()
    private val errorReportingProvider: PlayerErrorReportingProvider by inject()
    private val playerRollsRepository: ZenvotorPlayedRollsRepository by inject()
    private val deviceDetection: DeviceDetection by inject()
    private val adController: AdController by inject()
    private val context: Context by inject()
    private val remoteConfigProvider: PlayerRemoteConfigProvider by inject()
    private val eventManager: PluginEventManager by inject()
    private val contentStateController: PlayerContentStateController by inject()
    private val nonLinearAdAllowedProvider: PlayerNonLinearAdAllowedProvider by inject()
    private val startupMeasurementProvider: PlayerStartupMeasurementProvider by inject()

    /**
     * Must be called from a coroutine; a null adObserver is passed through unchanged, while a
     * missing video player or view aborts creation with an exception.
     */
    suspend fun create(
        adObserver: AdProgressObserver?,
        videoConfig: VideoConfig,
        zenvotorAdControlCallbackListener: ZenvotorAdControlCallbackListener
    ): ZenvotorController {
        // error throws IllegalStateException, so a player without a cbcVideoPlayer stops here,
        // before the remote config is read.
        val cbcVideoPlayer = player.cbcVideoPlayer
            ?: error("create ZenvotorController failed no cbcVideoPlayer")
        // The view check also comes before any config access, so the controller is never built
        // with a null view.
        val playerView = cbcVideoPlayer.exoPlayerView
            ?: error("create ZenvotorController failed no playerView")
        // Read again on every create call and handed over as the controller's emergency fallback
        // duration.
        val emergencyTimeoutMs = remoteConfigProvider.getRemoteConfig().advertisement.emergencyTimeoutMs
        // The ad callback listener comes from the same cbcVideoPlayer checked above, and every
        // other service comes from the injected fields.
        return ZenvotorController(
            adObserver = adObserver,
            player = player,
            emergencyFallbackDuration = emergencyTimeoutMs,
            videoConfig = videoConfig,
            playerView = playerView,
            adControlCallbackListener = zenvotorAdControlCallbackListener,
            adCallbackListener = cbcVideoPlayer.adCallbackListener,
            remoteConfigProvider = remoteConfigProvider,
            deviceDetection = deviceDetection,
            coroutineScope = coroutineScope,
            adController = adController,
            errorReportingProvider = errorReportingProvider,
            playerRollsRepository = playerRollsRepository,
            startupMeasurementProvider = startupMeasurementProvider,
            contentStateController = contentStateController,
            context = context,
            eventManager = eventManager,
            nonLinearAdAllowedProvider = nonLinearAdAllowedProvider
        )
    }
}
