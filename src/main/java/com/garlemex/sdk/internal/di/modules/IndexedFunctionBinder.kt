/*
 * Registers, under IndexedKeyHolder.key, a function that turns a list and an index into a
 * SlicedTask backed by the registry's AsyncListSource; IndexedProviderBinder reads it back by that
 * key.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.listsource.AsyncListSource
import com.garlemex.sdk.internal.fetch.sliced.SlicedTask

/**
 * Registers a (List<*>, Int) -> SlicedTask factory under [IndexedKeyHolder.key].
 */
internal class IndexedFunctionBinder : ServiceInstaller {
    override fun invoke(scope: ServiceRegistry) = register(scope)

    fun register(scope: ServiceRegistry) {
        scope.register(Function2::class, IndexedKeyHolder.key, false, true) {
            buildFunction(scope)
        }
    }

    /**
     * The source is fetched on each call of the returned lambda, not when the lambda is built, so
     * AsyncListSource only needs to be registered under ClientKeys.listSourceKey before the first
     * call.
     */
    private fun buildFunction(scope: ServiceRegistry): (List<*>, Int) -> SlicedTask = { input, index ->
        val source = scope.getRequired(AsyncListSource::class, ClientKeys.listSourceKey) as AsyncListSource
        SlicedTask(input, index, source)
    }
}
