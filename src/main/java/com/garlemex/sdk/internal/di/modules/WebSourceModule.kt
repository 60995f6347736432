/*
 * Registers, under WebSourceKeys' key, a function that turns a string key into a ListFetcher fed
 * by the AsyncTokenSource bound under ClientKeys.getTokenSourceKey().
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.tokensource.AsyncTokenSource
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.listing.ListFetcher

internal class WebSourceModule : ServiceInstaller {

    private fun createProvider(registry: ServiceRegistry): (String) -> ListFetcher {
        return { key: String ->
            val source = registry.getRequired<AsyncTokenSource>(ClientKeys.getTokenSourceKey())
            ListFetcher(key, source)
        }
    }

    fun register(registry: ServiceRegistry) {
        registry.register(
            key = WebSourceKeys.getKey(),
            factory = { createProvider(registry) },
            lazy = false,
            override = true
        )
    }

    override fun invoke(registry: ServiceRegistry) = register(registry)
}
