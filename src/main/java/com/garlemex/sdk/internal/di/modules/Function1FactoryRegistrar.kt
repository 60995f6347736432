/*
 * Registers, under CallbackKeys.containerKey, a factory that maps a catalog descriptor string to a
 * PagedListFetcher run by the AsyncResultSource under ClientKeys.resultSourceKey.
 * DataSourceRegistrar resolves this factory and wraps it in a ResolvingDeferredLoader.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.resultsource.AsyncResultSource
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.paging2.PagedListFetcher

internal class Function1FactoryRegistrar : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        // CacheRegistrar also registers by the Function1 class, so only CallbackKeys.containerKey
        // keeps the two factories apart.
        registry.register(
            Function1::class,
            CallbackKeys.containerKey,
            lazyMode = false,
            replace = true
        ) {
            createFunction1(registry)
        }
    }

    /**
     * Every call looks up the ClientKeys.resultSourceKey source again and builds a new PagedListFetcher for
     * the given descriptor.
     */
    private fun createFunction1(registry: ServiceRegistry): Function1<String, PagedListFetcher> {
        // The lambda captures the registry, so the registry must still be usable every time the
        // factory is called.
        return { catalogDescriptor ->
            val runner = registry.getRequired(
                AsyncResultSource::class,
                ClientKeys.resultSourceKey
            ) as AsyncResultSource
            PagedListFetcher(catalogDescriptor, runner)
        }
    }
}
