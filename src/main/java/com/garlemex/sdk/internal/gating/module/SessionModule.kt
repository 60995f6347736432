/*
 * Registers two services built by provider lambdas. The first is a CacheProvider made from
 * StoreModule's expiring-entry and list-loader factories, an AuthState observable and every
 * registered GateKeep. The second is a clear action, stored under sessionKey, which the cache gets
 * as its onRefresh callback.
 */
package com.garlemex.sdk.internal.gating.module

import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.module.ServiceKeys as SchedulerKeys
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.core.store.ClearAllAction
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.core.store.TimedStore
import com.garlemex.sdk.internal.core.store.SetStore
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.cache3.CacheManager
import com.garlemex.sdk.internal.cache3.CacheProvider

internal class SessionModule : ServiceInstaller {
    /**
     * The reducer and selector factories come from StoreModule. The onRefresh lookup resolves the
     * Function0 that invoke binds under sessionKey in this same module.
     */
    private fun provideSession(registry: ServiceRegistry): CacheProvider = CacheManager(
        registry.getRequired(Function1::class, RegistryKeys.reducerKey) as (GateKeep) -> TimedStore<GateKeep>,
        registry.getRequired(Function1::class, RegistryKeys.selectorKey) as (List<GateKeep>) -> TaskProvider<List<GateKeep>>,
        registry.getRequired(Observable::class, SchedulerKeys.executorKey) as Observable<AuthState>,
        items = registry.getAll(GateKeep::class, null) as Collection<GateKeep>,
        onRefresh = registry.getRequired(Function0::class, SessionKeys.sessionKey) as () -> Unit
    )

    /**
     * Each hash is turned into a record store through recordFactoryKey, seeded with a GateKeep
     * built from an empty string. That resolver and the stored-key index set together make up the
     * clear action.
     */
    private fun provideLazySource(registry: ServiceRegistry): Function0<*> {
        val storeFactory =
            registry.getRequired(Function2::class, RegistryKeys.recordFactoryKey) as (GateKeep, String) -> Store<GateKeep>

        // The stored value is rebuilt from a placeholder gate, so only the hash matters for
        // picking the store.
        val resolveGatePreferenceStore = { hash: String ->
            storeFactory(
                GateKeep(""),
                hash
            )
        }

        return ClearAllAction(
            resolveGatePreferenceStore,
            registry.getRequired(SetStore::class, RegistryKeys.storeKey) as SetStore<String>
        )
    }

    /**
     * Both bindings only capture the registry. The services they need are looked up when a
     * provider lambda runs, not when it is registered here.
     */
    override fun invoke(registry: ServiceRegistry) {
        registry.register(CacheProvider::class, null, false, true) { provideSession(registry) }
        registry.register(Function0::class, SessionKeys.sessionKey, false, true) {
            provideLazySource(
                registry
            )
        }
    }
}
