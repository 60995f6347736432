/*
 * Installs three bindings: a FreshItemFilter registered as a Function1 under the AuthKeys key, a
 * ChunkedBatchFetcher built on the registered Loader, and a PredicateListFilter whose predicate is
 * that same keyed Function1. The ListFilter therefore depends on the Function1 binding next to it,
 * and the shared key string is the only link between them.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.batch.BatchFetcher
import com.garlemex.sdk.internal.batch.ChunkedBatchFetcher
import com.garlemex.sdk.internal.batch.ListFilter
import com.garlemex.sdk.internal.batch.PredicateListFilter
import com.garlemex.sdk.internal.cache.freshness.FreshItemFilter
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.fetch.invoker.Loader
import com.garlemex.sdk.internal.domain.media.MediaRights2

internal class DataSourceModule : ServiceInstaller {

    private fun createFirstSource(registry: ServiceRegistry): FreshItemFilter {
        return FreshItemFilter(registry.getRequired(Clock2::class, null))
    }

    private fun createSecondSource(registry: ServiceRegistry): BatchFetcher {
        return ChunkedBatchFetcher(registry.getRequired(Loader::class, null))
    }

    private fun createThirdSource(registry: ServiceRegistry): ListFilter {
        val authKey = AuthKeys.getAuthKey()
        // The cast is unchecked for the function's type arguments, so if the Function1 under this
        // key does not take MediaRights2? and return Boolean, the error appears only when the
        // predicate is called.
        @Suppress("UNCHECKED_CAST")
        val authFilter = registry.getRequired(Function1::class, authKey) as (MediaRights2?) -> Boolean
        return PredicateListFilter(authFilter)
    }

    fun bind(
        registry: ServiceRegistry,
    ) {
        // This is the same AuthKeys value that createThirdSource looks up; if either side used a
        // different key, the ListFilter lookup would no longer find this Function1.
        val authKey = AuthKeys.getAuthKey()
        registry.register(Function1::class, authKey, false, true) {
            createFirstSource(registry)
        }
        registry.register(BatchFetcher::class, null, false, true) { createSecondSource(registry) }
        registry.register(ListFilter::class, null, false, true) { createThirdSource(registry) }
    }

    override fun invoke(registry: ServiceRegistry) {
        bind(registry)
    }
}
