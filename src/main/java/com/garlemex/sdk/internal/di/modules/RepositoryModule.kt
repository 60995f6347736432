/*
 * Performs the same three-entry wiring as CacheModule and StorageModule and differs only in its
 * key set (ModuleKeys) and in its task provider, a PrimaryFetchTask. The compare-and-set entry
 * reads the raw store back by ModuleKeys.firstKey, and StatsModule later reads the second and
 * third entries.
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
import com.garlemex.sdk.internal.fetch.primary.PrimaryFetchTask
import com.garlemex.sdk.internal.module.ServiceKeys
import com.garlemex.sdk.internal.net.request.TaskFactories

/**
 * Installs three linked entries under ModuleKeys: an empty raw store, a compare-and-set wrapper
 * over that store, and a fetch-task provider built from ClientKeys.taskKey.
 */
@Suppress("UNCHECKED_CAST")
internal class RepositoryModule : ServiceInstaller {

    fun registerStores(registry: ServiceRegistry) {
        registry.register<Store<*>>(
            key = ModuleKeys.firstKey,
            singleton = false,
            overwrite = true
        ) { createPrimaryStore() }
        registry.register<CompareAndSet<*, *>>(
            key = ModuleKeys.secondKey,
            singleton = false,
            overwrite = true
        ) { buildSecondaryStore(registry) }
        registry.register<TaskProvider<*>>(
            key = ModuleKeys.thirdKey,
            singleton = false,
            overwrite = true
        ) { buildRemoteStore(registry) }
    }

    /**
     * Each time this runs it returns a new ValueStore created with a null argument.
     */
    private fun createPrimaryStore(): Store<*> = ValueStore<Any?>(null)

    /**
     * The casts are unchecked because erasure leaves only the raw Store and Observable types
     * checkable. The ServiceKeys.executorKey observable must also be resolvable whenever this
     * lambda runs.
     */
    private fun buildSecondaryStore(registry: ServiceRegistry): CompareAndSet<*, *> =
        CompareAndSetStore<Any?, Any?>(
            store = registry.getRequired<Store<*>>(key = ModuleKeys.firstKey) as Store<Any?>,
            observable = registry.getRequired<Observable<*>>(key = ServiceKeys.executorKey) as Observable<Any?>
        )

    /**
     * Takes the same TaskFactories from ClientKeys.taskKey as the other store modules; only the
     * task class differs.
     */
    private fun buildRemoteStore(registry: ServiceRegistry): TaskProvider<*> = PrimaryFetchTask(
        registry.getRequired<TaskFactories>(key = ClientKeys.taskKey)
    )

    override fun invoke(registry: ServiceRegistry) = registerStores(registry)
}
