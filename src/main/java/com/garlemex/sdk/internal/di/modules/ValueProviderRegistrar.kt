/*
 * Registers the AsyncLoader as a ResolvingAsyncLoader wrapping a string-to-TaskProvider function
 * looked up under DefaultKeyHolder.key, in the same pattern DataSourceRegistrar uses with a
 * different key.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.async2.AsyncLoader
import com.garlemex.sdk.internal.async2.ResolvingAsyncLoader

@Suppress("UNCHECKED_CAST")
internal class ValueProviderRegistrar : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        // The key is null, so the AsyncLoader class alone identifies this entry.
        registry.register(
            AsyncLoader::class,
            key = null,
            lazyMode = false,
            replace = true
        ) {
            createValue(registry)
        }
    }

    private fun createValue(registry: ServiceRegistry): AsyncLoader {
        // Function1 is registered under several keys, so DefaultKeyHolder.key alone decides which
        // one is wrapped. The cast ignores its argument types.
        val transform = registry.getRequired(
            Function1::class,
            DefaultKeyHolder.key
        ) as (String) -> TaskProvider<*>
        // The function is resolved once, when this factory runs, so the loader keeps that one
        // instance.
        return ResolvingAsyncLoader(transform)
    }
}
