/*
 * Assembles CBCPlayer objects from two sources: long-lived collaborators injected once into the
 * factory, and per-player arguments passed to newInstance, such as the forwarding player,
 * listeners, activity context and glue. Each call builds a fresh
 * PlayerFpsBasedTrackSelectionController around the given forwarding player, so track selection
 * state is never shared between players created here. The same coroutineScope, playerPreferences,
 * videoConfigProvider and errorReportingProvider instances go to both the player and its
 * controller, so both work from one configuration and one scope.
 */
package de.cyletra.vp2gen.core.player

import android.content.Context

import com.google.gson.Gson

import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.core.player.usecase.PlayerEnoughBandwidthUseCase
import de.cyletra.vp2gen.core.player.usecase.PlayerVideoTrackSelectionInitialisationUseCase
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.error.StreamingErrorReportingNetworkDataSource
import de.cyletra.vp2gen.interfaces.AdProgressIndicatorListener
import de.cyletra.vp2gen.interfaces.FriendlyObstructionsProvider
import de.cyletra.vp2gen.interfaces.OnAdClickListener
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.interfaces.SkipAdStateListener
import de.cyletra.vp2gen.ui.PlayerCoreGlue

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the dependencies shared by every player this factory creates; one factory instance reuses
 * them across all newInstance calls.
 */
class PlayerCBCPlayerFactory(
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val playerConfigProvider: PlayerConfigProvider,
    private val playerPreferences: PlayerPreferences,
    private val streamingErrorReporting: StreamingErrorReportingNetworkDataSource,
    private val mediaItemFactory: PlayerMediaItemFactory,
    private val fpsProvider: PlayerFPSProvider,
    private val timeProvider: PlayerTimeProvider,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val pluginEventManager: PluginEventManager,
    private val enoughBandwidthUseCase: PlayerEnoughBandwidthUseCase,
    private val trackSelectionInitialisationUseCase: PlayerVideoTrackSelectionInitialisationUseCase,
    private val gson: Gson,
    private val coroutineScope: CoroutineScope
) {

    /**
     * The nullable listeners and provider are passed through unchanged. Most CBCPlayer arguments
     * are positional, and trackSelectionController is named in the middle of the list, so
     * trackSelectionInitialisationUseCase and gson after it must stay in their declared positions;
     * reordering CBCPlayer's parameters means updating this call too.
     */
    fun newInstance(
        forwardingPlayer: CBCForwardingPlayer,
        coreErrorListener: PlayerCoreErrorListener,
        onAdClickListener: OnAdClickListener?,
        skipAdStateListener: SkipAdStateListener?,
        adProgressIndicatorListener: AdProgressIndicatorListener?,
        friendlyObstructionsProvider: FriendlyObstructionsProvider?,
        activityContext: Context,
        glue: PlayerCoreGlue
    ): CBCPlayer = CBCPlayer(
        forwardingPlayer,
        coroutineScope,
        glue,
        coreErrorListener,
        onAdClickListener,
        skipAdStateListener,
        adProgressIndicatorListener,
        friendlyObstructionsProvider,
        activityContext,
        errorReportingProvider,
        videoConfigProvider,
        playerConfigProvider,
        playerPreferences,
        mediaItemFactory,
        trackSelectionController = PlayerFpsBasedTrackSelectionController(
            videoConfigProvider,
            forwardingPlayer,
            fpsProvider,
            errorReportingProvider,
            remoteConfigProvider,
            timeProvider,
            enoughBandwidthUseCase,
            pluginEventManager,
            playerPreferences,
            coroutineScope,
        ),
        trackSelectionInitialisationUseCase,
        gson,
        streamingErrorReporting = streamingErrorReporting
    )
}
