/*
 * Registers an unkeyed Loader, an InvokerImpl wrapping the indexed function that
 * IndexedFunctionBinder stores under IndexedKeyHolder.key, which must be in the registry before
 * this block runs.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.fetch.invoker.InvokerImpl
import com.garlemex.sdk.internal.fetch.invoker.Loader
import com.garlemex.sdk.internal.core.store.TaskProvider

/**
 * Registers a [Loader] without a key.
 */
@Suppress("UNCHECKED_CAST")
internal class IndexedProviderBinder : ServiceInstaller {
    override fun invoke(scope: ServiceRegistry) = register(scope)

    fun register(scope: ServiceRegistry) {
        scope.register(Loader::class, null, false, true) {
            buildProvider(scope)
        }
    }

    private fun buildProvider(scope: ServiceRegistry): Loader {
        // Type arguments are erased, so this cast checks only that the entry is a Function2; a
        // mismatch in argument or result types surfaces only when InvokerImpl calls it.
        val fn = scope.getRequired(Function2::class, IndexedKeyHolder.key) as (List<Any?>, Int) -> TaskProvider<*>
        return InvokerImpl(fn)
    }
}
