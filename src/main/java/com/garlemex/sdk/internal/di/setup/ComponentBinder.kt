/*
 * Builds the track-resolution components on top of the bindings BindingsRegistrar put into a
 * ComponentRegistry2. Three instances are created and registered right away, in dependency order:
 * TrackFetcher, then TrackProvider, which reads it, then the TrackUrlService. TrackTokenProvider
 * and ResolverStore are given as factory blocks, so their lookups run only when those blocks run.
 * The ResolverStore block picks SourceResolver or ErrorResultMapper from
 * FeatureConfig.isEnabled().
 */
package com.garlemex.sdk.internal.di.setup

import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.common.container.ComponentRegistry2
import com.garlemex.sdk.internal.core.http.HttpClientProvider
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.playback.config.AuthConfig
import com.garlemex.sdk.internal.playback.config.FeatureConfig
import com.garlemex.sdk.internal.errors.MediaLoader
import com.garlemex.sdk.internal.media.TrackFetcher
import com.garlemex.sdk.internal.media.TrackProvider
import com.garlemex.sdk.internal.media.resolver.ResolverStore
import com.garlemex.sdk.internal.media.url.TrackUrlService
import com.garlemex.sdk.internal.media.url.ErrorResultMapper
import com.garlemex.sdk.internal.media.url.SourceResolver
import com.garlemex.sdk.internal.media.url.TrackTokenProvider
import com.garlemex.sdk.internal.media.url.TrackUrlFetcher

internal class ComponentBinder : (ComponentRegistry2) -> Unit {

    override fun invoke(registry: ComponentRegistry2) {
        registerComponents(registry)
    }

    companion object {
        @JvmStatic
        fun registerComponents(registry: ComponentRegistry2) {
            // Reads bindings that must already be present, so BindingsRegistrar has to have filled
            // this registry first.
            val trackLoader = registry.get(MediaLoader::class.java)
            registry.register(
                TrackFetcher::class.java,
                TrackFetcher(
                    tokenRepository = trackLoader,
                    account = registry.get(Clock2::class.java)
                )
            )
            // Placed after the TrackFetcher registration because its constructor looks that
            // instance up.
            registry.register(
                TrackProvider::class.java,
                TrackProvider(
                    repository = registry.get(TrackFetcher::class.java)
                )
            )
            // A TrackUrlFetcher is stored under the TrackUrlService key, so every TrackUrlService
            // lookup returns this instance.
            registry.register(
                TrackUrlService::class.java,
                TrackUrlFetcher(
                    connectivity = registry.get(NetworkMonitor::class.java),
                    apiHostProvider = registry.get(FeatureConfig::class.java)
                        .apiHostProvider(),
                    httpClientProvider = registry.get(HttpClientProvider::class.java)
                )
            )
            // Both blocks read TrackUrlService, TrackProvider and the configs when invoked, which
            // can only happen after the eager registrations above.
            registry.provide(TrackTokenProvider::class.java) { createRequestHandler(registry) }
            registry.provide(ResolverStore::class.java) { createAuthComponent(registry) }
        }

        @JvmStatic
        fun createRequestHandler(registry: ComponentRegistry2): TrackTokenProvider {
            return TrackTokenProvider(
                api = registry.get(TrackUrlService::class.java),
                tokenService = registry.get(TrackProvider::class.java)
            )
        }

        @JvmStatic
        fun createAuthComponent(registry: ComponentRegistry2): ResolverStore {
            val feature = registry.get(FeatureConfig::class.java)
            // Example: with the feature enabled the store is a SourceResolver falling back to the
            // TrackTokenProvider; otherwise it is an ErrorResultMapper built with no dependencies.
            if (feature.isEnabled()) {
                return SourceResolver(
                    fetcher = registry.get(AuthConfig::class.java),
                    config = registry.get(Clock2::class.java),
                    fallbackSource = registry.get(TrackTokenProvider::class.java)
                )
            } else {
                return ErrorResultMapper()
            }
        }
    }
}
