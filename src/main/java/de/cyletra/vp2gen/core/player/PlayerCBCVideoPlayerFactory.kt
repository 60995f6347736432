/*
 * Builds one CBCVideoPlayer per call by combining the long-lived dependencies held by the factory
 * with the forwarding player, listeners and glue passed in for that player. newInstance first
 * creates a state handler and hands it to the error handler. It then builds an FPS-based track
 * selection controller and gives all three, with the caller's listeners, to the player. The
 * factory's single coroutine scope goes to the state handler, the controller and the player, so
 * work from every player it creates runs in that scope.
 */
package de.cyletra.vp2gen.core.player

import com.google.gson.Gson

import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.core.player.error.VideoPlayerErrorHandler
import de.cyletra.vp2gen.core.player.usecase.PlayerEnoughBandwidthUseCase
import de.cyletra.vp2gen.core.player.usecase.PlayerVideoTrackSelectionInitialisationUseCase
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.error.StreamingErrorReportingNetworkDataSource
import de.cyletra.vp2gen.interfaces.FriendlyObstructionsProvider
import de.cyletra.vp2gen.interfaces.OnAdClickListener
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.interfaces.SkipAdStateListener
import de.cyletra.vp2gen.ui.PlayerCoreGlue

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no per-player state of its own, so newInstance can be called repeatedly and each call gets
 * new handler and controller objects.
 */
class PlayerCBCVideoPlayerFactory(
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val playerConfigProvider: PlayerConfigProvider,
    private val playerPreferences: PlayerPreferences,
    private val streamingErrorReporting: StreamingErrorReportingNetworkDataSource,
    private val fpsProvider: PlayerFPSProvider,
    private val timeProvider: PlayerTimeProvider,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val pluginEventManager: PluginEventManager,
    private val enoughBandwidthUseCase: PlayerEnoughBandwidthUseCase,
    private val trackSelectionInitialisationUseCase: PlayerVideoTrackSelectionInitialisationUseCase,
    private val gson: Gson,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * The three nullable listeners and providers are passed to the player unchanged, so null
     * reaches CBCVideoPlayer as is.
     */
    fun newInstance(
        forwardingPlayer: CBCForwardingPlayer,
        coreErrorListener: PlayerCoreErrorListener,
        onAdClickListener: OnAdClickListener?,
        skipAdStateListener: SkipAdStateListener?,
        friendlyObstructionsProvider: FriendlyObstructionsProvider?,
        glue: PlayerCoreGlue,
    ): CBCVideoPlayer {
        // Created before the error handler because that handler and the returned player take this
        // same instance.
        val playerStateHandler = PlayerStateHandler(forwardingPlayer, coroutineScope)
        // Built around the same forwarding player and state handler as the returned player, with
        // the caller's error listener and glue.
        val playerErrorHandler =
            VideoPlayerErrorHandler(
                streamingErrorReporting,
                playerStateHandler,
                glue,
                errorReportingProvider,
                videoConfigProvider,
                gson,
                playerConfigProvider,
                playerPreferences,
                coreErrorListener,
                forwardingPlayer,
                timeProvider,
            )

        // Uses the factory's preferences and bandwidth use case together with the caller's
        // forwarding player.
        val trackSelectionController =
            PlayerFpsBasedTrackSelectionController(
                videoConfigProvider = videoConfigProvider,
                forwardingPlayer = forwardingPlayer,
                fpsProvider = fpsProvider,
                errorReportingProvider = errorReportingProvider,
                timeProvider = timeProvider,
                remoteConfigProvider = remoteConfigProvider,
                enoughBandwidthUseCase = enoughBandwidthUseCase,
                pluginEventManager = pluginEventManager,
                preferences = playerPreferences,
                coroutineScope = coroutineScope,
            )

        // The initialisation use case goes straight to the player, while the controller built
        // above is passed as fpsBasedTrackSelectionController.
        return CBCVideoPlayer(
            cbcForwardingPlayer = forwardingPlayer,
            coroutineScope = coroutineScope,
            onAdClickListener = onAdClickListener,
            skipAdStateListener = skipAdStateListener,
            friendlyObstructionsProvider = friendlyObstructionsProvider,
            coreErrorListener = coreErrorListener,
            errorReportingProvider = errorReportingProvider,
            videoConfigProvider = videoConfigProvider,
            playerConfigProvider = playerConfigProvider,
            fpsBasedTrackSelectionController = trackSelectionController,
            trackSelectionInitialisationUseCase = trackSelectionInitialisationUseCase,
            stateHandler = playerStateHandler,
            playerErrorHandler = playerErrorHandler,
        )
    }
}
