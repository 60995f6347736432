/*
 * Registers the DeferredLoader as a ResolvingDeferredLoader that wraps the string-to-TaskProvider
 * function stored under CallbackKeys.containerKey, which Function1FactoryRegistrar supplies.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.deferred.DeferredLoader
import com.garlemex.sdk.internal.deferred.ResolvingDeferredLoader

@Suppress("UNCHECKED_CAST")
internal class DataSourceRegistrar : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        // The key is null, so the DeferredLoader class alone identifies this entry.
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
        // This resolves the PagedListFetcher factory from Function1FactoryRegistrar. The cast
        // does not check its argument or result types.
        val transform = registry.getRequired(
            Function1::class,
            CallbackKeys.containerKey
        ) as (String) -> TaskProvider<*>
        // The function is resolved once, when this factory runs, and the loader keeps that
        // instance rather than looking it up again on each use.
        return ResolvingDeferredLoader(transform)
    }
}
