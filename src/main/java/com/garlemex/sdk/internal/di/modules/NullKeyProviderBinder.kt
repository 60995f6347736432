/*
 * Registers an unkeyed KeyedExecutor, a KeyedRequestFactory wrapping the (String) ->
 * StoreListRequest function that RecordFunctionBinder stores under RecordKeyHolder.key; that entry
 * must be registered before this block runs.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.loaders.mapped.KeyedExecutor
import com.garlemex.sdk.internal.loaders.mapped.KeyedRequestFactory
import com.garlemex.sdk.internal.loaders.store.StoreListRequest

/**
 * Registers a [KeyedExecutor] without a key.
 */
internal class NullKeyProviderBinder : ServiceInstaller {
    override fun invoke(scope: ServiceRegistry) = register(scope)

    fun register(scope: ServiceRegistry) {
        scope.register(KeyedExecutor::class, null, false, true) {
            buildProvider(scope)
        }
    }

    private fun buildProvider(scope: ServiceRegistry): KeyedExecutor {
        // RecordKeyHolder.key is what separates this Function1 from the list and paged-list
        // functions registered under the same class; the cast checks only Function1.
        val fn = scope.getRequired(Function1::class, RecordKeyHolder.key) as (String) -> StoreListRequest
        return KeyedRequestFactory(fn)
    }
}
