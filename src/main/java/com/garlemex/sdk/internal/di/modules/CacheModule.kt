/*
 * Installs three linked registry entries under CacheKeys2: a raw value store, a compare-and-set
 * store that wraps that raw store together with the executor observable, and a task provider built
 * from the client task factories. Each entry is registered as a factory lambda, and its
 * dependencies are resolved with getRequired inside that lambda. ServiceKeys.executorKey,
 * ClientKeys.taskKey and CacheKeys2.firstKey therefore must be resolvable whenever the registry
 * invokes those lambdas.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.core.store.CompareAndSet
import com.garlemex.sdk.internal.core.store.CompareAndSetStore
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.core.store.ValueStore
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.fetch.secondary.SecondaryFetchTask
import com.garlemex.sdk.internal.module.ServiceKeys
import com.garlemex.sdk.internal.net.request.TaskFactories

@Suppress("UNCHECKED_CAST")
internal class CacheModule : ServiceInstaller {

    fun registerCaches(registry: ServiceRegistry) {
        registry.register<Store<*>>(
            key = CacheKeys2.firstKey,
            singleton = false,
            overwrite = true
        ) { createPrimaryCache() }
        registry.register<CompareAndSet<*, *>>(
            key = CacheKeys2.secondKey,
            singleton = false,
            overwrite = true
        ) { buildSecondaryCache(registry) }
        registry.register<TaskProvider<*>>(
            key = CacheKeys2.thirdKey,
            singleton = false,
            overwrite = true
        ) { buildRemoteCache(registry) }
    }

    /**
     * Each time this runs it returns a new ValueStore created with a null argument.
     */
    private fun createPrimaryCache(): Store<*> = ValueStore<Any?>(null)

    /**
     * Both casts are unchecked, so erasure lets only the raw Store and Observable types be
     * verified and the Any? type arguments rest on what was registered.
     */
    private fun buildSecondaryCache(registry: ServiceRegistry): CompareAndSet<*, *> =
        CompareAndSetStore<Any?, Any?>(
            store = registry.getRequired<Store<*>>(key = CacheKeys2.firstKey) as Store<Any?>,
            observable = registry.getRequired<Observable<*>>(key = ServiceKeys.executorKey) as Observable<Any?>
        )

    /**
     * Reads the same TaskFactories key as the Repository and Storage modules; here it is wrapped
     * in a SecondaryFetchTask.
     */
    private fun buildRemoteCache(registry: ServiceRegistry): TaskProvider<*> = SecondaryFetchTask(
        registry.getRequired<TaskFactories>(key = ClientKeys.taskKey)
    )

    override fun invoke(registry: ServiceRegistry) = registerCaches(registry)
}
