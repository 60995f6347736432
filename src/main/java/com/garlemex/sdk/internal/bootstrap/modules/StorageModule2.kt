/*
 * Registers two bindings without a qualifier: Clock2 resolves to the Clock2 value itself, and
 * Store resolves to a new InMemoryStore each time its factory runs.
 */
package com.garlemex.sdk.internal.bootstrap.modules

import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.core.storage.InMemoryStore
import com.garlemex.sdk.internal.core.storage.Store

internal class StorageModule2 : ServiceInstaller {
    override fun invoke(registry: ServiceRegistry) {
        registerProviders(registry)
    }

    /**
     * Both bindings pass isScope = false and lazy = true, the same flags ExecutorModule2 uses.
     */
    fun registerProviders(registry: ServiceRegistry) {
        registry.register(
            type = Clock2::class,
            qualifier = null,
            isScope = false,
            lazy = true,
            factory = { createCacheProvider() },
        )
        registry.register(
            type = Store::class,
            qualifier = null,
            isScope = false,
            lazy = true,
            factory = { createStoreProvider() },
        )
    }

    /**
     * Despite the method name, this binds Clock2 to the system clock.
     */
    private fun createCacheProvider(): Clock2 = Clock2

    /**
     * Each call constructs a fresh InMemoryStore, so whether callers share one is left to the
     * registry.
     */
    private fun createStoreProvider(): Store = InMemoryStore()
}
