package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.get
import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.c.factory.ProcessorDecoratorFactory
import com.garlemex.sdk.internal.c.flow.FlowTrackListProvider
import com.garlemex.sdk.internal.c.flow.OnceCallbackProvider
import com.garlemex.sdk.internal.playback.resolve.TrackResolver
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.player.model.DeezerInfiniteTrackListBatchProvider

/** Fournit les composants de la liste de lecture infinie Deezer. */
internal class InfiniteTrackListModule
    :
        ServiceInstaller {
    override fun invoke(registry: ServiceRegistry) {
        registerFactories(registry)
    }

    public fun registerFactories(registry: ServiceRegistry) {
        // This registers a factory, not an instance, so each provider and callback pair gets its
        // own OnceCallbackProvider.
        registry.register<(DeezerInfiniteTrackListBatchProvider, DeezerCallback) -> OnceCallbackProvider>(
            name = ModuleNames.configName
        ) {
            createBatchProviderFactory()
        }

        // Callers get a function that takes a list id, not a provider.
        registry.register<(String) -> FlowTrackListProvider>(name = ModuleNames.listName) {
            createTrackListProviderFactory(registry)
        }
    }

    private fun createBatchProviderFactory(): (DeezerInfiniteTrackListBatchProvider, DeezerCallback) -> OnceCallbackProvider =
        { provider, callback ->
            OnceCallbackProvider(provider, callback)
        }

    // Both resolvers are fetched on every call with an id. The track resolver goes through the
    // decorator factory before the provider receives it.
    private fun createTrackListProviderFactory(registry: ServiceRegistry): (String) -> FlowTrackListProvider =
        { id ->
            val playableResolver = registry.get<PlayableResolver>(name = PlayableResolverKeys.resolverKey)
            val decoratorFactory = registry.get<ProcessorDecoratorFactory>()
            val trackResolver = decoratorFactory.decorate(
                registry.get<TrackResolver>(name = TrackResolverKeys.resolverKey)
            )
            FlowTrackListProvider(id, playableResolver, trackResolver)
        }
}
