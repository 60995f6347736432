/*
 * Copies six values out of a ResolverConfig into a ComponentRegistry2, each keyed by its own type,
 * so ComponentBinder can later read them back with registry.get.
 */
package com.garlemex.sdk.internal.di.setup

import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.common.container.ComponentRegistry2
import com.garlemex.sdk.internal.core.http.HttpClientProvider
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.playback.config.AuthConfig
import com.garlemex.sdk.internal.playback.config.FeatureConfig
import com.garlemex.sdk.internal.playback.config.ResolverConfig
import com.garlemex.sdk.internal.errors.MediaLoader

internal class BindingsRegistrar(private val dependencies: ResolverConfig)
    : (ComponentRegistry2) -> Unit {

    /**
     * Must run before ComponentBinder.registerComponents, which reads MediaLoader, Clock2,
     * NetworkMonitor, FeatureConfig, HttpClientProvider and AuthConfig from the same registry.
     */
    fun registerBindings(registry: ComponentRegistry2) {
        registry.register(FeatureConfig::class.java, dependencies.featureConfig)
        registry.register(NetworkMonitor::class.java, dependencies.networkMonitor)
        registry.register(AuthConfig::class.java, dependencies.authConfig)
        registry.register(Clock2::class.java, dependencies.clock)
        registry.register(HttpClientProvider::class.java, dependencies.httpClientProvider)
        registry.register(MediaLoader::class.java, dependencies.mediaLoader)
    }

    /**
     * Lets the registrar be passed anywhere a (ComponentRegistry2) -> Unit is expected.
     */
    override fun invoke(registry: ComponentRegistry2) {
        registerBindings(registry)
    }
}
