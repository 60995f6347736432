/*
 * Registers, under CacheKeys.cacheKey, a Function1 that turns a discriminator string into a
 * KeyedListRequest backed by the AsyncSourceWrap under ClientKeys.sourceWrapKey. HistoryRegistrar
 * resolves this function and hands it to LookupRequestFactory.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.sourcewrap.AsyncSourceWrap
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.loaders.keyed.KeyedListRequest

internal class CacheRegistrar : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        // The entry is registered by the raw Function1 class, so only the key separates it from
        // other Function1 entries such as the one under CallbackKeys.containerKey.
        registry.register(
            Function1::class,
            CacheKeys.cacheKey,
            lazyMode = false,
            replace = true
        ) {
            createCache(registry)
        }
    }

    private fun createCache(registry: ServiceRegistry): Function1<String, KeyedListRequest> {
        // Every call fetches the ClientKeys.sourceWrapKey source again and returns a new KeyedListRequest
        // for the given discriminator.
        return { discriminator ->
            val fetcher = registry.getRequired(
                AsyncSourceWrap::class,
                ClientKeys.sourceWrapKey
            ) as AsyncSourceWrap
            KeyedListRequest(discriminator, fetcher)
        }
    }
}
