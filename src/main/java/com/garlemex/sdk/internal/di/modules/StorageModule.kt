/*
 * Installs three linked entries under StorageKeys: a raw value store, a compare-and-set store that
 * wraps that raw store and the executor observable, and a TertiaryFetchTask provider built from
 * the client task factories. Each entry is a factory lambda that resolves its own dependencies
 * through getRequired. StorageKeys.firstKey, ServiceKeys.executorKey and ClientKeys.taskKey must
 * therefore be resolvable whenever the registry invokes those lambdas.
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
import com.garlemex.sdk.internal.fetch.tertiary.TertiaryFetchTask
import com.garlemex.sdk.internal.module.ServiceKeys
import com.garlemex.sdk.internal.net.request.TaskFactories

@Suppress("UNCHECKED_CAST")
internal class StorageModule : ServiceInstaller {

    fun registerStorages(registry: ServiceRegistry) {
        registry.register<Store<*>>(
            key = StorageKeys.firstKey,
            singleton = false,
            overwrite = true
        ) { createPrimaryStorage() }
        registry.register<CompareAndSet<*, *>>(
            key = StorageKeys.secondKey,
            singleton = false,
            overwrite = true
        ) { buildSecondaryStorage(registry) }
        registry.register<TaskProvider<*>>(
            key = StorageKeys.thirdKey,
            singleton = false,
            overwrite = true
        ) { buildRemoteStorage(registry) }
    }

    /**
     * Each time this runs it returns a new ValueStore created with a null argument.
     */
    private fun createPrimaryStorage(): Store<*> = ValueStore<Any?>(null)

    /**
     * The casts are unchecked, so only the raw Store and Observable types are checked and the Any?
     * type arguments rest on what was registered.
     */
    private fun buildSecondaryStorage(registry: ServiceRegistry): CompareAndSet<*, *> =
        CompareAndSetStore<Any?, Any?>(
            store = registry.getRequired<Store<*>>(key = StorageKeys.firstKey) as Store<Any?>,
            observable = registry.getRequired<Observable<*>>(key = ServiceKeys.executorKey) as Observable<Any?>
        )

    /**
     * Uses the same TaskFactories key as the Cache and Repository modules; here it is wrapped in a
     * TertiaryFetchTask.
     */
    private fun buildRemoteStorage(registry: ServiceRegistry): TaskProvider<*> = TertiaryFetchTask(
        registry.getRequired<TaskFactories>(key = ClientKeys.taskKey)
    )

    override fun invoke(registry: ServiceRegistry) = registerStorages(registry)
}
