/*
 * Wires the playback services into a ServiceRegistry by registering factory lambdas under types or
 * qualifier keys. A setting stream read from the settings provider is turned into the connectivity
 * CacheProvider, which feeds the ChannelFactory. That factory's channel becomes the player
 * binding, which a SingleInstancePlaybackManager wraps and which is registered as a SipObserver.
 * The SipManager gathers the registered SipObservers, and both the warm-up task and the
 * ready-listener function resolve it from the registry. Dependencies are looked up inside the
 * lambdas, so they are resolved when a factory runs, not when it is registered.
 */
package com.garlemex.sdk.internal.modules

import com.garlemex.sdk.internal.di.calls.getAll
import com.garlemex.feature.singleinstanceplayback.SingleInstancePlaybackManager
import com.garlemex.sdk.internal.c.connectionstate.CacheProvider
import com.garlemex.sdk.internal.c.channel.ChannelFactory
import com.garlemex.sdk.internal.c.channel.PlayerSource
import com.garlemex.sdk.internal.c.event.ConnectionOptions
import com.garlemex.sdk.internal.c.modules.QualifierKeys
import com.garlemex.sdk.internal.c.modules.Qualifiers
import com.garlemex.sdk.internal.c.modules.ScopeNames
import com.garlemex.sdk.internal.callback.IdProvider
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.engine.dispatch.AppDispatchers
import com.garlemex.sdk.internal.listener.SipObserver
import com.garlemex.sdk.internal.listener.SipReadyListener
import com.garlemex.sdk.internal.sip.SipManager
import com.garlemex.sdk.internal.cache3.CacheProvider as SettingsProvider

internal class PlaybackModule : ServiceInstaller {

    private fun resolveCacheProvider(registry: ServiceRegistry): CacheProvider {
        // The transformer is a function from the relive setting stream to a CacheProvider, and it
        // is applied to the stream registered under PlaybackKeys.socket.
        val factory = registry.getRequired<(Observable<GateKeep>) -> CacheProvider>(key = Qualifiers.getTransformerKey())
        return factory(registry.getRequired(key = PlaybackKeys.socket))
    }

    private fun createReliveSetting(registry: ServiceRegistry): Observable<GateKeep> {
        val provider = registry.getRequired<SettingsProvider>()
        return provider.get2("single_instance_playback_relive")
    }

    private fun createInstanceConfig(): GateKeep {
        // This GateKeep has the same name as the setting read in createReliveSetting and holds
        // true.
        return GateKeep("single_instance_playback_relive", true)
    }

    private fun createWarmUpAction(registry: ServiceRegistry): () -> Unit {
        return {
            // The resolved instance is discarded, so running the task only forces the SipManager,
            // and with it the observers it collects, to be built.
            registry.getRequired<SipManager>()
        }
    }

    private fun createPlaybackQueue(registry: ServiceRegistry): SipManager {
        // The observer list is a snapshot taken when this SipManager is built.
        return SipManager(
                session = registry.getRequired(key = ScopeNames.storeName),
                observers = registry.getAll<SipObserver>().toList(),
                idProvider = registry.getRequired<IdProvider>()
        )
    }

    private fun createTrackResolver(registry: ServiceRegistry): (SipReadyListener) -> Disposable {
        // Callers detach through the returned Disposable.
        return { readyListener ->
            registry.getRequired<SipManager>().addReadyListener(readyListener)
        }
    }

    private fun createPlayerSource(registry: ServiceRegistry): PlayerSource {
        // The channel made by the ChannelFactory is what PlaybackKeys.player resolves to.
        return registry.getRequired<ChannelFactory>().createChannel()
    }

    private fun createSingleInstancePlayback(registry: ServiceRegistry): SipObserver {
        return SingleInstancePlaybackManager(registry.getRequired(key = PlaybackKeys.player), AppDispatchers)
    }

    private fun createLiveSocket(registry: ServiceRegistry): ChannelFactory {
        // The connectivity CacheProvider is what gets passed as connectionProvider.
        val provider = registry.getRequired<CacheProvider>(key = PlaybackKeys.connectivity)
        val options = registry.getRequired<ConnectionOptions>()
        // For the descriptor, trailing slashes are trimmed from the backend value before
        // "/music/live/" is appended, and only the first "http" is replaced, so a value starting
        // with "https" becomes "wss".
        return ChannelFactory(
                connectionProvider = provider,
                channelDescriptor = liveSocketUrl(),
                connectionOptions = options
        )
    }

    /**
     * The live socket: a setting ("garlemex.live"); by default the live path of the backend setting
     * "plus.backend", the stand-in backend on 127.0.0.1.
     */
    private fun liveSocketUrl(): String =
        System.getProperty("garlemex.live")
            ?: ((System.getProperty("plus.backend") ?: "http://127.0.0.1:8080").trimEnd('/')
                .replaceFirst("http", "ws") + "/music/live/")

    override operator fun invoke(registry: ServiceRegistry) {
        registry.register(QualifierKeys.tasksQualifier, singleton = true) { createWarmUpAction(registry) }

        registry.register { createPlaybackQueue(registry) }

        registry.register(PlaybackKeys.radio) { createTrackResolver(registry) }

        registry.register(PlaybackKeys.player) { createPlayerSource(registry) }

        registry.register<SipObserver>(singleton = true) { createSingleInstancePlayback(registry) }

        registry.register<ChannelFactory> { createLiveSocket(registry) }

        registry.register(PlaybackKeys.connectivity) { resolveCacheProvider(registry) }

        registry.register<GateKeep>(singleton = true) { createInstanceConfig() }

        registry.register(PlaybackKeys.socket) { createReliveSetting(registry) }
    }
}
