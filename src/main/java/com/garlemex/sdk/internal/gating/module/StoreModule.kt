/*
 * Wires gate persistence on SharedPreferences: an index set of stored keys, per-gate preference
 * stores, wrappers that pair each store with that index and its key, clock-backed entries over
 * those wrappers, and batch list loaders. Factories chain through registry keys. hashKey formats a
 * gate into a key and factoryKey builds the raw store. mapperKey combines the two,
 * recordFactoryKey and readerKey wrap stores with the index, reducerKey adds the clock, and
 * selectorKey builds loaders. Each returned lambda looks up its dependencies when it is called.
 */
package com.garlemex.sdk.internal.gating.module

import android.content.SharedPreferences
import com.garlemex.sdk.internal.net.batch.BatchTaskFactory
import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.bootstrap.modules.PreferencesKeys2 as PreferencesKeys
import com.garlemex.sdk.internal.core.store.ExpiringStore
import com.garlemex.sdk.internal.core.store.PersistedStore
import com.garlemex.sdk.internal.core.store.PrefStringSet
import com.garlemex.sdk.internal.core.store.PreferenceStore
import com.garlemex.sdk.internal.core.store.SetStore
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.gating.id.GateKeyFormatter
import com.garlemex.sdk.internal.loader.ListLoader
import com.garlemex.sdk.internal.apollo.ClientKeys

internal class StoreModule : ServiceInstaller {

    /**
     * The index lives under the fixed preference key "gk:idx". The same set instance is reached by
     * the record wrappers and by SessionModule's clear action.
     */
    private fun providePreferenceStore(registry: ServiceRegistry): SetStore<String> =
        PrefStringSet.create(
            registry.getRequired(SharedPreferences::class, PreferencesKeys.preferencesKey),
            "gk:idx",
        )

    private fun provideMapper(): (GateKeep) -> String = GateKeyFormatter()

    /**
     * The deserializer is chosen per gate: the factory under deserializerFactoryKey is called with
     * gk.enabled. gk itself is also passed to PreferenceStore with the caller's key.
     */
    private fun provideStoreFactory(registry: ServiceRegistry): (GateKeep, String) -> PreferenceStore<GateKeep> =
        { gk, key ->
            PreferenceStore(
                registry.getRequired(SharedPreferences::class, PreferencesKeys.preferencesKey),
                key,
                registry.getRequired(Function1::class, SerializationKeys.serializerKey) as (GateKeep) -> String,
                (registry.getRequired(Function1::class, SerializationKeys.deserializerFactoryKey) as (Any?) -> (String) -> GateKeep)
                    .invoke(gk.enabled),
                gk,
            )
        }

    /**
     * Equivalent to factoryKey(gk, hashKey(gk)). Both lookups are repeated on every call.
     */
    private fun provideStoreMapper(registry: ServiceRegistry): (GateKeep) -> PreferenceStore<GateKeep> =
        { gk ->
            val mapper = registry.getRequired(Function1::class, RegistryKeys.hashKey) as (GateKeep) -> String
            val factory =
                registry.getRequired(Function2::class, RegistryKeys.factoryKey) as (GateKeep, String) -> PreferenceStore<GateKeep>
            factory(
                gk,
                mapper(gk),
            )
        }

    /**
     * Takes an explicit key, as SessionModule does with a hash. The raw store from factoryKey is
     * wrapped together with the index set and that same key.
     */
    private fun provideRecordFactory(registry: ServiceRegistry): (GateKeep, String) -> PersistedStore<GateKeep> =
        { gk, key ->
            PersistedStore(
                (registry.getRequired(Function2::class, RegistryKeys.factoryKey) as (GateKeep, String) -> Store<GateKeep?>)
                    .invoke(gk, key),
                registry.getRequired(SetStore::class, RegistryKeys.storeKey) as SetStore<String>,
                key,
            )
        }

    /**
     * Like provideRecordFactory, but with a derived key. mapperKey builds the store using
     * hashKey(gk), and the same hash goes to PersistedStore, so the store's preference key and its
     * index key match.
     */
    private fun provideRecordMapper(registry: ServiceRegistry): (GateKeep) -> PersistedStore<GateKeep> = { gk ->
        PersistedStore(
            (registry.getRequired(Function1::class, RegistryKeys.mapperKey) as (GateKeep) -> Store<GateKeep?>).invoke(gk),
            registry.getRequired(SetStore::class, RegistryKeys.storeKey) as SetStore<String>,
            (registry.getRequired(Function1::class, RegistryKeys.hashKey) as (GateKeep) -> String).invoke(gk)
        )

    }

    /**
     * Reads through readerKey, so each entry layers ExpiringStore over PersistedStore over
     * PreferenceStore.
     */
    private fun provideEntryFactory(registry: ServiceRegistry): (GateKeep) -> ExpiringStore<GateKeep> = { gk ->
        ExpiringStore(
            (registry.getRequired(Function1::class, RegistryKeys.readerKey) as (GateKeep) -> Store<GateKeep>)
                .invoke(gk),
            registry.getRequired(Clock2::class, null),
        )
    }

    /**
     * The batch factory under ClientKeys.batchKey is fetched per call, and each list gets its own
     * ListLoader.
     */
    private fun provideListLoaderFactory(registry: ServiceRegistry): (List<GateKeep>) -> ListLoader = { list ->
        ListLoader(
            registry.getRequired(BatchTaskFactory::class, ClientKeys.batchKey),
            list
        )
    }

    override fun invoke(registry: ServiceRegistry) {
        // Bind the gate stores, their factories and the list loader factory
        registry.register(Function1::class, RegistryKeys.hashKey, false, true) { provideMapper() }

        registry.register(SetStore::class, RegistryKeys.storeKey, false, true) {
            providePreferenceStore(
                registry
            )
        }

        registry.register(Function2::class, RegistryKeys.factoryKey, false, true) {
            provideStoreFactory(
                registry
            )
        }

        // mapperKey, recordFactoryKey and readerKey depend on hashKey, factoryKey and storeKey.
        // Because those lookups sit inside the returned lambdas, the bindings only have to exist
        // before a factory is first called.
        registry.register(Function1::class, RegistryKeys.mapperKey, false, true) { provideStoreMapper(registry) }

        registry.register(Function2::class, RegistryKeys.recordFactoryKey, false, true) {
            provideRecordFactory(
                registry
            )
        }

        registry.register(Function1::class, RegistryKeys.readerKey, false, true) {
            provideRecordMapper(
                registry
            )
        }

        registry.register(Function1::class, RegistryKeys.reducerKey, false, true) { provideEntryFactory(registry) }

        registry.register(Function1::class, RegistryKeys.selectorKey, false, true) {
            provideListLoaderFactory(
                registry
            )
        }
    }
}
