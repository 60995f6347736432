/*
 * Registers the LookupExecutor as a LookupRequestFactory built around the
 * discriminator-to-KeyedListRequest function that CacheRegistrar stores under CacheKeys.cacheKey.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.loaders.lookup.LookupExecutor
import com.garlemex.sdk.internal.loaders.lookup.LookupRequestFactory

@Suppress("UNCHECKED_CAST")
internal class HistoryRegistrar : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        // The key is null, so the LookupExecutor class alone identifies this entry.
        registry.register(
            LookupExecutor::class,
            key = null,
            lazyMode = false,
            replace = true
        ) {
            createHistory(registry)
        }
    }

    private fun createHistory(registry: ServiceRegistry): LookupExecutor {
        // This takes the KeyedListRequest factory from CacheRegistrar. The cast checks only
        // that it is a Function1.
        val morph = registry.getRequired(
            Function1::class,
            CacheKeys.cacheKey
        ) as (String) -> TaskProvider<*>
        // The function is fetched once, when this factory runs, and LookupRequestFactory keeps it
        // from then on.
        return LookupRequestFactory(morph)
    }
}
