package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.deferred.DeferredLoader
import com.garlemex.sdk.internal.deferred.ResolvingDeferredLoader

internal class DataSourceRegistrar : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        registry.register(
            DeferredLoader::class,
            key = null,
            lazyMode = false,
            replace = true
        ) {
            createDataSource(registry)
        }
    }

    private fun createDataSource(registry: ServiceRegistry): DeferredLoader {
        // This resolves the PagedListFetcher factory from Function1FactoryRegistrar. The star cast
        // does not check its argument or result types.
        val transform = registry.getRequired(
            Function1::class,
            CallbackKeys.containerKey
        ) as Function1<*, *>
        return ResolvingDeferredLoader(transform)
    }
}
