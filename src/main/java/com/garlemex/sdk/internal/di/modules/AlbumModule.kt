/*
 * Registers, under AlbumKeys' key, a function that turns a string key into a KeyedItemsTask backed
 * by the CachedLookupFactory bound under ClientKeys.cachedKey. ArtistModule reads this binding
 * back.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.net.cached.CachedLookupFactory
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.fetch.keyedlist.KeyedItemsTask

internal class AlbumModule : ServiceInstaller {

    private fun createProvider(registry: ServiceRegistry): (String) -> KeyedItemsTask {
        return { key: String ->
            val provider = registry.getRequired<CachedLookupFactory>(ClientKeys.cachedKey)
            KeyedItemsTask(key, provider)
        }
    }

    fun register(registry: ServiceRegistry) {
        registry.register(
            key = AlbumKeys.getKey(),
            factory = { createProvider(registry) },
            lazy = false,
            override = true
        )
    }

    override fun invoke(registry: ServiceRegistry) = register(registry)
}
