/*
 * Registers an unkeyed CallbackExecutor, built as a CallbackRequestFactory that wraps the list
 * function ListFunctionBinder stores under ListKeyHolder.key, so that function must be registered
 * before this block runs.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.loaders.callback.CallbackExecutor
import com.garlemex.sdk.internal.loaders.callback.CallbackRequestFactory
import com.garlemex.sdk.internal.loaders.listing.ListSourceRequest

/**
 * Registers a [CallbackExecutor] without a key.
 */
internal class CollectionProviderBinder : ServiceInstaller {
    override fun invoke(scope: ServiceRegistry) = register(scope)

    fun register(scope: ServiceRegistry) {
        scope.register(CallbackExecutor::class, null, false, true) {
            buildProvider(scope)
        }
    }

    private fun buildProvider(scope: ServiceRegistry): CallbackExecutor {
        // The key, not the class, picks this entry among the Function1 registrations; since type
        // arguments are erased, the cast checks only Function1, so a wrongly typed function fails
        // only when called.
        val fn = scope.getRequired(Function1::class, ListKeyHolder.key) as (List<*>) -> ListSourceRequest
        return CallbackRequestFactory(fn)
    }
}
