package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.core.store.RequestSource
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.provider.DelegatingTaskProvider

internal class StoreRegistrar : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        registry.register(
            com.garlemex.sdk.internal.provider.TaskProvider::class,
            key = null,
            lazyMode = false,
            replace = true
        ) {
            createStore(registry)
        }
    }

    private fun createStore(registry: ServiceRegistry): com.garlemex.sdk.internal.provider.TaskProvider {
        // This depends on the RequestSource that ApiRegistrar registers under ApiKeys.apiKey. A
        // lookup without that key targets a different entry.
        val loader = registry.getRequired(
            RequestSource::class,
            ApiKeys.apiKey
        ) as RequestSource
        return DelegatingTaskProvider(loader)
    }
}
