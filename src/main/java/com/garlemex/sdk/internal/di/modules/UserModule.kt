/*
 * Registers, under UserKeys' key, a function that turns a string key into a PagedTask backed by
 * the QueryLookupFactory bound under ClientKeys.queryKey. SearchModule reads this binding back.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.net.query.QueryLookupFactory
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.fetch.paged.PagedTask

internal class UserModule : ServiceInstaller {

    private fun createProvider(registry: ServiceRegistry): (String) -> PagedTask {
        return { key: String ->
            val provider = registry.getRequired<QueryLookupFactory>(ClientKeys.queryKey)
            PagedTask(key, provider)
        }
    }

    fun register(registry: ServiceRegistry) {
        registry.register(
            key = UserKeys.getKey(),
            factory = { createProvider(registry) },
            lazy = false,
            override = true
        )
    }

    override fun invoke(registry: ServiceRegistry) = register(registry)
}
