/*
 * Registers, under the default key, a NetworkMonitor built from the module's Context and replaces
 * any earlier one; StorageModule resolves it for its media ranker.
 */
package com.garlemex.sdk.internal.bootstrap.modules

import android.content.Context
import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register

/**
 * Configures the Network monitor
 */
internal class NetworkModule(private val context: Context): ServiceInstaller {

    private fun registerNetwork(registry: ServiceRegistry) {
        registry.register<NetworkMonitor>(
            key = null,
            singleton = false,
            override = true
        ) {
            // Each call of the factory builds a new NetworkMonitor from the captured Context.
            NetworkMonitor(context)
        }
    }

    override fun invoke(registry: ServiceRegistry) {
        registerNetwork(registry)
    }
}
