/*
 * Registers, under TrackKeys' key, a CallbackCarrier that wraps the key-to-KeyedListTask function
 * which PlaylistModule binds under PlaylistKeys. That Playlist binding must therefore be
 * resolvable whenever this factory runs.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.fetch.keyed.KeyedListTask
import com.garlemex.sdk.internal.fetch.callbacks.Carrier
import com.garlemex.sdk.internal.fetch.callbacks.CallbackCarrier

internal class TrackModule : ServiceInstaller {

    private fun createProvider(registry: ServiceRegistry): Carrier {
        // Unlike PlaylistModule, this lookup happens once per factory call rather than once per
        // created task.
        val mapper = registry.getRequired<(String) -> KeyedListTask>(PlaylistKeys.getKey())
        return CallbackCarrier(mapper)
    }

    fun register(registry: ServiceRegistry) {
        registry.register(
            key = TrackKeys.getKey(),
            factory = { createProvider(registry) },
            lazy = false,
            override = true
        )
    }

    override fun invoke(registry: ServiceRegistry) = register(registry)
}
