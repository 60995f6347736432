/*
 * Registers an Observer2 under ProviderKeyHolder.key, built as an ObserverCarrier around the
 * (String) -> PagedListTask function that StringFunctionBinder stores under StringKeyHolder.key,
 * so that entry must exist first.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.fetch.observers.ObserverCarrier
import com.garlemex.sdk.internal.fetch.observers.Observer2
import com.garlemex.sdk.internal.fetch.pagedlist.PagedListTask

/**
 * Registers a [Observer2] under [ProviderKeyHolder.key].
 */
internal class ProviderBinder : ServiceInstaller {
    override fun invoke(scope: ServiceRegistry) = register(scope)

    fun register(scope: ServiceRegistry) {
        // Unlike the three other provider binders here, this registration carries a key rather
        // than null, so lookups need ProviderKeyHolder.key.
        scope.register(Observer2::class, ProviderKeyHolder.key, false, true) {
            buildProvider(scope)
        }
    }

    private fun buildProvider(scope: ServiceRegistry): Observer2 {
        val fn = scope.getRequired(Function1::class, StringKeyHolder.key) as (String) -> PagedListTask
        return ObserverCarrier(fn)
    }
}
