/*
 * Registers, under ArtistKeys' key, a ListenerCarrier that wraps the key-to-KeyedItemsTask
 * function which AlbumModule binds under AlbumKeys. That Album binding must therefore be
 * resolvable whenever this factory runs.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.fetch.keyedlist.KeyedItemsTask
import com.garlemex.sdk.internal.fetch.listeners.Listener
import com.garlemex.sdk.internal.fetch.listeners.ListenerCarrier

internal class ArtistModule : ServiceInstaller {

    private fun createProvider(registry: ServiceRegistry): Listener {
        // Unlike AlbumModule, this lookup happens once per factory call rather than once per
        // created task.
        val mapper = registry.getRequired<(String) -> KeyedItemsTask>(AlbumKeys.getKey())
        return ListenerCarrier(mapper)
    }

    fun register(registry: ServiceRegistry) {
        registry.register(
            key = ArtistKeys.getKey(),
            factory = { createProvider(registry) },
            lazy = false,
            override = true
        )
    }

    override fun invoke(registry: ServiceRegistry) = register(registry)
}
