/*
 * Installs, under ContextKeys.key, a lambda that produces a ContextFactory bound to this same
 * registry. ContextFactory resolves its playlist source on each call, so that source must be
 * registered only before a playlist is converted.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.loaders.source.SourceListRequest
import com.garlemex.sdk.internal.playable.order.Playlist
internal class ContextModule : ServiceInstaller {

    /**
     * The service type is a function type. Lookups must use exactly (Playlist) ->
     * SourceListRequest together with ContextKeys.key.
     */
    fun registerContext(registry: ServiceRegistry) {
        registry.register<(Playlist) -> SourceListRequest>(
            ContextKeys.key,
            singleton = false,
            overwrite = true
        ) { buildContextFactory(registry) }
    }

    /**
     * Returns a new ContextFactory each time the lambda runs; the factory holds the registry
     * itself, not a dependency resolved from it.
     */
    private fun buildContextFactory(registry: ServiceRegistry): (Playlist) -> SourceListRequest =
        ContextFactory(container = registry)

    override fun invoke(registry: ServiceRegistry) = registerContext(registry)
}
