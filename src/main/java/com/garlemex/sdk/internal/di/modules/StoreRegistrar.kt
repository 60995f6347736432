/*
 * Registers the TaskSource as a DelegatingTaskProvider around the RepositoryListRequest that
 * ApiRegistrar places under ApiKeys.apiKey.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.provider.DelegatingTaskProvider

internal class StoreRegistrar : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        // The key is null, so the TaskSource class alone identifies this entry.
        registry.register(
            com.garlemex.sdk.internal.provider.TaskSource::class,
            key = null,
            lazyMode = false,
            replace = true
        ) {
            createStore(registry)
        }
    }

    private fun createStore(registry: ServiceRegistry): com.garlemex.sdk.internal.provider.TaskSource {
        // The provider is fetched once here; the cast to TaskProvider<*> checks the class but not
        // its type argument.
        val loader = registry.getRequired(
            TaskProvider::class,
            ApiKeys.apiKey
        ) as TaskProvider<*>
        return DelegatingTaskProvider(loader)
    }
}
