package com.garlemex.sdk.internal.di.setup

import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.common.container.ComponentRegistry2
import com.garlemex.sdk.internal.common.http.HttpClientProvider
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.feature.config.AuthConfig
import com.garlemex.sdk.internal.feature.config.FeatureConfig
import com.garlemex.sdk.internal.errors.MediaLoader
import com.garlemex.sdk.internal.media.TrackFetcher
import com.garlemex.sdk.internal.media.TrackProvider
import com.garlemex.sdk.internal.feature.resolver.ResolverStore
import com.garlemex.sdk.internal.providers.ClientConfig
import com.garlemex.sdk.internal.media.url.ErrorResultMapper
import com.garlemex.sdk.internal.media.url.SourceResolver
import com.garlemex.sdk.internal.media.url.TrackTokenProvider
import com.garlemex.sdk.internal.media.url.TrackUrlFetcher

class ComponentBinder : (ComponentRegistry2) -> Unit {

    override fun invoke(registry: ComponentRegistry2) {
        registerComponents(registry)
    }

    companion object {
        @JvmStatic
        fun registerComponents(registry: ComponentRegistry2) {
            // Reads bindings placed by BindingsRegistrar, so that registration must already have
            // run.
            val trackLoader = registry.get(MediaLoader::class.java)
            registry.register(
                TrackFetcher::class.java,
                TrackFetcher(
                    loader = trackLoader,
                    clock = registry.get(Clock2::class.java)
                )
            )
            // Must follow the TrackFetcher registration, because it reads TrackFetcher back from
            // the registry.
            registry.register(
                TrackProvider::class.java,
                TrackProvider(
                    eventHandler = registry.get(TrackFetcher::class.java)
                )
            )
            // A TrackUrlFetcher is stored under the ClientConfig key, so every ClientConfig lookup
            // returns this instance.
            registry.register(
                ClientConfig::class.java,
                TrackUrlFetcher(
                    monitor = registry.get(NetworkMonitor::class.java),
                    provider = registry.get(FeatureConfig::class.java)
                        .apiHostProvider(),
                    manager = registry.get(HttpClientProvider::class.java)
                )
            )
            // These two are supplied by lambdas that read the registry, not by instances built
            // here.
            registry.provide(TrackTokenProvider::class.java) { createRequestHandler(registry) }
            registry.provide(ResolverStore::class.java) { createAuthComponent(registry) }
        }

        @JvmStatic
        fun createRequestHandler(registry: ComponentRegistry2): TrackTokenProvider {
            return TrackTokenProvider(
                requestHandler = registry.get(ClientConfig::class.java),
                trackProvider = registry.get(TrackProvider::class.java)
            )
        }

        @JvmStatic
        fun createAuthComponent(registry: ComponentRegistry2): ResolverStore {
            val feature = registry.get(FeatureConfig::class.java)
            // When the feature is disabled, ErrorResultMapper is returned and AuthConfig and
            // TrackTokenProvider are never looked up.
            if (feature.isEnabled()) {
                return SourceResolver(
                    config = registry.get(AuthConfig::class.java),
                    clock = registry.get(Clock2::class.java),
                    tokenProvider = registry.get(TrackTokenProvider::class.java)
                )
            } else {
                return ErrorResultMapper()
            }
        }
    }
}
