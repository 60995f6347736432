/*
 * Registers two function-typed factories in the service registry, each keyed by its raw function
 * class plus a ModuleNames qualifier. The first wraps a batch provider and a Unit callback in an
 * OnceCallbackProvider. The second maps a string id to a FlowTrackListProvider. Its resolvers are
 * fetched inside the returned lambda, so the decorator factory and both resolver registrations
 * need only exist when the factory runs, not when this module installs.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.calls.get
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
import com.garlemex.sdk.player.model.FlowConfigDeezerPlayable

/** Fournit les composants de la liste de lecture infinie Deezer. */
internal class InfiniteTrackListModule
    :
        ServiceInstaller {
    // Runs registerFactories, which is the whole install.
    override fun invoke(registry: ServiceRegistry) {
        registerFactories(registry)
    }

    public fun registerFactories(registry: ServiceRegistry) {
        // The key is the erased Function2 class, so configName is what separates this factory from
        // any other two-argument function in the registry; a lookup must pass both.
        registry.register(Function2::class, ModuleNames.configName, false, true) {
            createBatchProviderFactory()
        }

        // Same scheme with Function1 and listName; the captured registry is used later, at each
        // call of the returned factory.
        registry.register(Function1::class, ModuleNames.listName, false, true) {
            createTrackListProviderFactory(registry)
        }
    }

    // Each call of the returned lambda builds a fresh OnceCallbackProvider around the given pair.
    private fun createBatchProviderFactory(): (DeezerInfiniteTrackListBatchProvider, DeezerCallback<Unit>) -> OnceCallbackProvider =
        { provider, callback ->
            OnceCallbackProvider(provider, callback)
        }

    // Both resolvers are fetched on every call with an id. The flow resolver goes through the
    // decorator factory (its candidates are filtered by their rights) before the provider gets it.
    private fun createTrackListProviderFactory(registry: ServiceRegistry): (String) -> FlowTrackListProvider =
        { id ->
            val decoratorFactory = registry.get<ProcessorDecoratorFactory>()
            val playableResolver = decoratorFactory.wrap(
                registry.get<PlayableResolver<*, *>>(name = flowTracksLoaderKey())
            )
            val trackResolver = registry.get<TrackResolver<*>>(name = DownloadKeys.downloadServiceQualifier)
            @Suppress("UNCHECKED_CAST")
            FlowTrackListProvider(
                id,
                trackResolver as TrackResolver<Any?>,
                playableResolver as PlayableResolver<FlowConfigDeezerPlayable, *>,
            )
        }
}
