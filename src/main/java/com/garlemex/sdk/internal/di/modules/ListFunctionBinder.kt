/*
 * Registers, under ListKeyHolder.key, a function that wraps a list in a ListSourceRequest using
 * the registry's AsyncListSource; CollectionProviderBinder reads it back to build its
 * CallbackExecutor.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.listsource.AsyncListSource
import com.garlemex.sdk.internal.loaders.listing.ListSourceRequest

/**
 * Registers a (List<*>) -> ListSourceRequest factory under [ListKeyHolder.key].
 */
internal class ListFunctionBinder : ServiceInstaller {
    override fun invoke(scope: ServiceRegistry) = register(scope)

    fun register(scope: ServiceRegistry) {
        scope.register(Function1::class, ListKeyHolder.key, false, true) {
            buildFunction(scope)
        }
    }

    /**
     * The AsyncListSource lookup under ClientKeys.listSourceKey runs on every call, so each
     * request gets whatever source is registered at that moment, and the source may be registered
     * after this binder.
     */
    private fun buildFunction(scope: ServiceRegistry): (List<*>) -> ListSourceRequest = { input ->
        val source = scope.getRequired(AsyncListSource::class, ClientKeys.listSourceKey) as AsyncListSource
        ListSourceRequest(input, source)
    }
}
