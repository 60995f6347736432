/*
 * Registers, under StringKeyHolder.key, a function that builds a PagedListTask from a string and
 * the registry's ChunkLookupFactory; ProviderBinder reads it back to build its Observer2.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.net.chunk.ChunkLookupFactory
import com.garlemex.sdk.internal.fetch.pagedlist.PagedListTask

/**
 * Registers a (String) -> PagedListTask factory under [StringKeyHolder.key].
 */
internal class StringFunctionBinder : ServiceInstaller {
    override fun invoke(scope: ServiceRegistry) = register(scope)

    fun register(scope: ServiceRegistry) {
        scope.register(Function1::class, StringKeyHolder.key, false, true) {
            buildFunction(scope)
        }
    }

    /**
     * The ChunkLookupFactory under ClientKeys.chunkKey is resolved on each call, so every
     * PagedListTask uses the factory registered at call time, and registering it after this binder
     * works as long as it precedes the first call.
     */
    private fun buildFunction(scope: ServiceRegistry): (String) -> PagedListTask = { key ->
        val source = scope.getRequired(ChunkLookupFactory::class, ClientKeys.chunkKey) as ChunkLookupFactory
        PagedListTask(key, source)
    }
}
