/*
 * Registers a QueryExecutor without passing a key, built as a QueryRequestFactory around the
 * playlist-to-request function that ContextModule installs under ContextKeys.key.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.loaders.query.QueryExecutor
import com.garlemex.sdk.internal.loaders.query.QueryRequestFactory
import com.garlemex.sdk.internal.loaders.source.SourceListRequest
import com.garlemex.sdk.internal.playable.order.Playlist
@Suppress("UNCHECKED_CAST")
internal class ProviderModule : ServiceInstaller {

    fun registerCache(registry: ServiceRegistry) {
        registry.register<QueryExecutor>(
            singleton = false,
            overwrite = true
        ) { buildCache(registry) }
    }

    /**
     * The lookup is typed as Function1<*, *>, and the cast to (Playlist) -> SourceListRequest is
     * unchecked, so the parameter and return types are not verified here.
     */
    private fun buildCache(registry: ServiceRegistry): QueryExecutor =
        QueryRequestFactory(
            factory = registry.getRequired<Function1<*, *>>(key = ContextKeys.key) as (Playlist) -> SourceListRequest
        )

    override fun invoke(registry: ServiceRegistry) = registerCache(registry)
}
