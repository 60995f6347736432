/*
 * Registers, under RecordKeyHolder.key, a function that builds a StoreListRequest from a string
 * key and the registry's AsyncStringSource; NullKeyProviderBinder wraps it in a KeyedExecutor.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.stringsource.AsyncStringSource
import com.garlemex.sdk.internal.loaders.store.StoreListRequest

/**
 * Registers a (String) -> StoreListRequest factory under [RecordKeyHolder.key].
 */
internal class RecordFunctionBinder : ServiceInstaller {
    override fun invoke(scope: ServiceRegistry) = register(scope)

    fun register(scope: ServiceRegistry) {
        scope.register(Function1::class, RecordKeyHolder.key, false, true) {
            buildFunction(scope)
        }
    }

    /**
     * The lambda's key is the caller's string and is unrelated to RecordKeyHolder.key; the
     * AsyncStringSource under ClientKeys.stringSourceKey is fetched per call, so it must be
     * registered before the first call, not before this binder.
     */
    private fun buildFunction(scope: ServiceRegistry): (String) -> StoreListRequest = { key ->
        val source = scope.getRequired(AsyncStringSource::class, ClientKeys.stringSourceKey) as AsyncStringSource
        StoreListRequest(key, source)
    }
}
