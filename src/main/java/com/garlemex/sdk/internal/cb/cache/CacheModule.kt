/*
 * Registers, under serviceName, a Function0 built as a PlayerFactory from the context, a String
 * looked up under servicePrefix, the registered TrackListProvider and a time source backed by
 * Clock2. CacheModule is a ServiceInstaller whose invoke only forwards to registerCache, so the
 * whole setup is one register call.
 */
package com.garlemex.sdk.internal.cb.cache

import android.content.Context
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.ca.listener.TrackListProvider
import com.garlemex.sdk.internal.ca.provider.serviceName
import com.garlemex.sdk.internal.ca.provider.servicePrefix
import com.garlemex.sdk.internal.player.exo.PlayerFactory

/**
 * Registers the player factory built from the context, the track list
 * provider and the clock.
 *
 * @property context Android context.
 */
internal class CacheModule(private val context: Context) : ServiceInstaller {

    /**
     * The prefix and the track list provider are looked up once when this runs, but Clock2 is
     * looked up again on every call of the time lambda.
     */
    private fun createCache(context: Context, registry: ServiceRegistry): Function0<*> =
        (PlayerFactory(
            context,
            registry.getRequired(String::class, servicePrefix),
            registry.getRequired(TrackListProvider::class, null)
        ) { registry.getRequired(Clock2::class, null).now() })

    internal fun registerCache(registry: ServiceRegistry) {
        registry.register(
            Function0::class,
            name = serviceName,
            mustOverride = false,
            canDispose = true
        ) { createCache(context, registry) }
    }

    override fun invoke(registry: ServiceRegistry) {
        registerCache(registry)
    }
}
