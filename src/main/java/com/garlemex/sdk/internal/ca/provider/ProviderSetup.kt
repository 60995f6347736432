/*
 * Installs two services into a ServiceRegistry when invoked. One is a fixed provider name String
 * keyed by servicePrefix, and the other is an EmptyFilterProvider registered with a null key as
 * the TrackListProvider.
 */
package com.garlemex.sdk.internal.ca.provider

import com.garlemex.sdk.internal.ca.listener.TrackListProvider
import com.garlemex.sdk.internal.media.defaults.EmptyFilterProvider
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry

internal class ProviderSetup : ServiceInstaller {

    private fun createStore(): TrackListProvider = EmptyFilterProvider()

    private fun providerName(): String = "deezer"

    override fun invoke(registry: ServiceRegistry) {
        // Each factory lambda calls a private builder, and both registrations pass the same false
        // and true flags.
        registry.register(
            String::class,
            servicePrefix,
            false,
            true,
        ) {
            providerName()
        }
        registry.register(
            TrackListProvider::class,
            null,
            false,
            true,
        ) {
            createStore()
        }
    }
}
