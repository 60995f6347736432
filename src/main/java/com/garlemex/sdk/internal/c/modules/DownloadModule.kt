/*
 * Registers two track resolvers and one track list loader with the service registry, each as a
 * singleton through a factory lambda. The two TrackResolver entries share a type and differ only
 * by the qualifiers in DownloadKeys, so any lookup must pass the matching qualifier to get the
 * contextual or the plain resolver. The scoped resolver and the loader fetch function-typed
 * dependencies by type and key and cast them unchecked, which the class-level suppression covers.
 * Because of erasure, a function with another signature stored under such a key passes the cast
 * and fails only when it is called.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.playback.resolve.BatchTrackListMapper
import com.garlemex.sdk.internal.playback.resolve.ContextualTrackResolver
import com.garlemex.sdk.internal.playback.resolve.TrackDeezerPlayableResolver
import com.garlemex.sdk.internal.playback.resolve.TrackListLoader
import com.garlemex.sdk.internal.playback.resolve.TrackResolver
import com.garlemex.sdk.internal.playqueue.PlayQueueFactory
import com.garlemex.sdk.internal.core.playback.RequestHandler
import com.garlemex.sdk.player.model.DeezerInfiniteTrackListBatchProvider
import com.garlemex.sdk.player.model.DeezerPlayable
import com.garlemex.sdk.player.model.context.DeezerPlayingContext

@Suppress("UNCHECKED_CAST")
internal class DownloadModule : ServiceInstaller {

    /**
     * Plain resolver that needs nothing from the registry.
     */
    private fun createStore(): TrackResolver<*> {
        return TrackDeezerPlayableResolver()
    }

    /**
     * Wraps the function stored under ServiceKeys.eighteenthKey, which maps a DeezerPlayable to
     * its DeezerPlayingContext.
     */
    private fun createScopedStore(registry: ServiceRegistry): TrackResolver<*> {
        return ContextualTrackResolver(registry.getRequired(Function1::class, ServiceKeys.eighteenthKey) as (DeezerPlayable) -> DeezerPlayingContext)
    }

    /**
     * Arguments go positionally to BatchTrackListMapper, so their order must match its
     * constructor.
     */
    private fun createDownloadManager(registry: ServiceRegistry): TrackListLoader {
        return BatchTrackListMapper(
            registry.getRequired(PlayQueueFactory::class),
            registry.getRequired(Function1::class, ProviderKeys.getKeySix()) as (DeezerInfiniteTrackListBatchProvider) -> RequestHandler,
            registry.getRequired(Mapper::class, QualifierNames.sourceName)
        )
    }

    override fun invoke(registry: ServiceRegistry) {
        // Shares the TrackResolver type with the next entry, so only this qualifier separates
        // them.
        registry.register(
            TrackResolver::class,
            DownloadKeys.downloadServiceQualifier,
            isSingleton = true,
            factory = { createScopedStore(registry) }
        )
        registry.register(
            TrackResolver::class,
            DownloadKeys.downloadTaskQualifier,
            isSingleton = true,
            factory = { createStore() }
        )
        // Registered without a qualifier, unlike the two resolvers.
        registry.register(
            TrackListLoader::class,
            isSingleton = true,
            factory = { createDownloadManager(registry) }
        )
    }
}
