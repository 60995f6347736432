package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.async2.AsyncLoader
import com.garlemex.sdk.internal.async2.ResolvingAsyncLoader

internal class ValueProviderRegistrar : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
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
        // one is wrapped. The star cast ignores its argument types.
        val transform = registry.getRequired(
            Function1::class,
            DefaultKeyHolder.key
        ) as Function1<*, *>
        return ResolvingAsyncLoader(transform)
    }
}
