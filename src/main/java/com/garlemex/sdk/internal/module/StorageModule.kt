/*
 * Registers a DefaultStorage as the Storage implementation under SessionKeys.key, built through
 * provideStorage calling createStorage.
 */
package com.garlemex.sdk.internal.module

import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.core.storage.DefaultStorage
import com.garlemex.sdk.internal.core.storage.Storage

/**
 * Service module for storage implementations
 */
internal class StorageModule() : ServiceInstaller {

    /**
     * Creates and provides the storage
     */
    private fun ServiceRegistry.provideStorage(): Storage {
        return createStorage()
    }

    /**
     * Creates the storage instance
     */
    private fun ServiceRegistry.createStorage(): Storage {
        return DefaultStorage(
        )
    }

    override fun invoke(registry: ServiceRegistry) {
        registry.registerComponents()
    }

    fun ServiceRegistry.registerComponents() {
        // This registration uses the singleton flag rather than isLazy and isShared, and it is
        // keyed, so readers must pass SessionKeys.key to find it.
        register<Storage>(
            key = SessionKeys.key,
            singleton = true,
        ) {
            provideStorage()
        }
    }
}
