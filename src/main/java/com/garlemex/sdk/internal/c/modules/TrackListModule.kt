/*
 * Registers a layered PlaybackController. The unqualified entry returns the storeName entry. That
 * entry is a PlayerProxy around the controllerName entry, which PlayerFactory builds from an
 * ExtendedPlaybackController, a Player2 and a MediaPlayer2. The proxy also gets the fixed-pool
 * BlockingRunner and a factoryName function that wraps each PlaybackObservers in a MappingProxy.
 * Lookups run inside the registration lambdas, so the order of registration here does not matter.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.calls.get
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys
import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.core.decorator.MappingProxy
import com.garlemex.sdk.internal.core.decorator.PlayerProxy
import com.garlemex.sdk.internal.core.player.Player2
import com.garlemex.sdk.internal.player.MediaPlayer2
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.c.playerimpl.PlayerFactory
import com.garlemex.sdk.internal.player.transition.PlaybackController
import com.garlemex.sdk.internal.player.transition.PlaybackObservers

/** Fournit les composants de la liste de lecture Deezer. */
internal class TrackListModule
    :
        ServiceInstaller {
    override fun invoke(registry: ServiceRegistry) {
        registerModules(registry)
    }

    public fun registerModules(registry: ServiceRegistry) {
        registry.register<PlayerFactory> {
            PlayerFactory()
        }

        registry.register<PlaybackController> {
            buildController(registry)
        }

        // Mind the names: controllerName holds the bare PlayerFactory controller, the innermost
        // layer, and buildStore must not request the unqualified controller or resolution would
        // cycle.
        registry.register<PlaybackController>(name = ScopeNames.controllerName) {
            buildStore(registry)
        }

        // storeName holds the PlayerProxy, the outer layer that the unqualified entry hands out.
        registry.register<PlaybackController>(name = ScopeNames.storeName) {
            buildManager(registry)
        }

        registry.register<(PlaybackObservers) -> MappingProxy>(name = ScopeNames.factoryName) {
            createPlayerFactory(registry)
        }
    }

    // Le contrôleur par défaut renvoie celui enregistré sous storeName.
    private fun buildController(registry: ServiceRegistry): PlaybackController {
        return registry.get<PlaybackController>(name = ScopeNames.storeName)
    }

    private fun buildStore(registry: ServiceRegistry): PlaybackController {
        val playerFactory = registry.get<PlayerFactory>()
        // The extended controller comes from the ProviderKeys.getKeyOne() qualifier, not from an
        // unqualified lookup.
        val playbackController = registry.get<ExtendedPlaybackController>(name = ProviderKeys.getKeyOne())
        val player = registry.get<Player2>()
        val mediaPlayer = registry.get<MediaPlayer2>()
        return playerFactory.create(playbackController, player, mediaPlayer)
    }

    private fun buildManager(registry: ServiceRegistry): PlaybackController {
        val controller = registry.get<PlaybackController>(name = ScopeNames.controllerName)
        // This is the same fixed-pool runner that each MappingProxy built by the factoryName
        // function receives.
        val scheduler = registry.get<BlockingRunner>(name = QualifierKeys.fixedPoolKey)

        // The type of delegateFactory is inferred from the PlayerProxy parameter, so the
        // getKeyFour registration must match that type exactly.
        return PlayerProxy(
            playbackController = controller,
            blockingRunner = scheduler,
            delegateFactory = registry.get(name = ProviderKeys.getKeyFour()),
            wrapper = registry.get<(PlaybackObservers) -> MappingProxy>(name = ScopeNames.factoryName)
        )
    }

    // Each call creates a new MappingProxy and re-reads the runner and the progressKey transform
    // from the registry, so one function serves any number of observer sets.
    private fun createPlayerFactory(registry: ServiceRegistry): (PlaybackObservers) -> MappingProxy =
        { playbackObservers ->
            MappingProxy(
                target = playbackObservers,
                executor = registry.get<BlockingRunner>(name = QualifierKeys.fixedPoolKey),
                transform = registry.get(name = progressKey)
            )
        }
}
