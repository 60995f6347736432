/*
 * Registers, under SearchKeys' key, a HandlerCarrier that wraps the key-to-PagedTask function
 * bound under UserKeys. The search binding therefore depends on UserModule's binding, not on one
 * of its own.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.fetch.paged.PagedTask
import com.garlemex.sdk.internal.fetch.handlers.Handler2
import com.garlemex.sdk.internal.fetch.handlers.HandlerCarrier

internal class SearchModule : ServiceInstaller {

    private fun createProvider(registry: ServiceRegistry): Handler2 {
        // The lookup uses UserKeys, so UserModule's binding must be resolvable each time this
        // factory runs.
        val mapper = registry.getRequired<(String) -> PagedTask>(UserKeys.getKey())
        return HandlerCarrier(mapper)
    }

    fun register(registry: ServiceRegistry) {
        registry.register(
            key = SearchKeys.getKey(),
            factory = { createProvider(registry) },
            lazy = false,
            override = true
        )
    }

    override fun invoke(registry: ServiceRegistry) = register(registry)
}
