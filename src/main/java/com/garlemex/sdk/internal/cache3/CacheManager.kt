/*
 * Keeps one timed store per gate name, each exposing an observable, and fills expired stores from
 * a batch lookup run on the executor. Asking for a new name creates a store seeded with the
 * caller's default and schedules a sync. Authentication changes clear every store and call the
 * refresh hook, and a sync is scheduled after sign-in.
 */
package com.garlemex.sdk.internal.cache3

import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.core.concurrent.recover
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.core.store.TimedStore
import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal class CacheManager(
    private val keyFactory: (GateKeep) -> TimedStore<GateKeep>,
    private val converter: (List<GateKeep>) -> TaskProvider<List<GateKeep>>,
    private val network: Observable<AuthState>,
    private val executor: Executor = Executors.newSingleThreadExecutor(),
    items: Collection<GateKeep> = emptyList(),
    private val onRefresh: (() -> Unit)? = null,
) : CacheProvider {
    /**
     * Seeded from items keyed by name, so a later item with the same name replaces an earlier one.
     * The synchronized wrapper guards single calls, while compound steps lock on the map itself.
     */
    private val entries: MutableMap<String, TimedStore<GateKeep>> = Collections.synchronizedMap(
        mutableMapOf(*items.map { gate -> gate.name to keyFactory(gate) }.toTypedArray()))

    /**
     * Only names whose store reports isExpired are sent in a sync.
     */
    private fun getLoadedKeys(): List<String> = entries.entries
        .asSequence()
        .filter { storeEntry -> storeEntry.value.isExpired }
        .map { storeEntry -> storeEntry.key }.toList()


    private fun scheduleUpdate() {
        executor.execute { syncEntries() }
    }

    /**
     * Check and insert share one lock on the map, so two callers asking for the same new name get
     * the same store and only the first schedules a sync. For a name that already exists,
     * defaultValue is ignored.
     */
    private fun getOrCreateEntry(name: String, defaultValue: Boolean): TimedStore<GateKeep> {
        synchronized(entries) {
            val entry = entries[name]
            if (entry == null) {
                val value = keyFactory(GateKeep(name, defaultValue))
                entries[name] = value
                scheduleUpdate()
                return value
            }
            return entry
        }
    }

    init {
        // On Authenticated the stores are cleared before the sync is queued, so cleared entries
        // are fetched again. DeAuthenticated only clears, and other states do nothing.
        network.addListener { authState ->
            if (authState is AuthState.Authenticated) {
                refresh()
                scheduleUpdate()
            } else if (authState is AuthState.DeAuthenticated) {
                refresh()
            }
        }
    }

    private fun refresh() {
        entries.values.forEach { gate -> gate.clear() }
        onRefresh?.invoke()
    }

    // Fetches fresh values for the expired entries while authenticated
    private fun syncEntries() {

        if (network.get() is AuthState.Authenticated) {
            val keys = getLoadedKeys()
            if (!keys.isEmpty()) {
                // A failed lookup recovers to an empty list, so nothing is updated. get() blocks
                // the executor thread, so with the default single-thread executor, syncs run one
                // at a time.
                val gateKeeps: List<GateKeep> = converter(keys.map { GateKeep(it) })
                    .createTask { it.recover { emptyList() } as java.util.concurrent.FutureTask<List<GateKeep>> }
                    .get()
                for (response in gateKeeps) {
                    // Responses whose names are not in the map are dropped.
                    entries[response.name]?.set(response)
                }
            }
        }
    }

    override fun get2(name: String, defaultValue: Boolean): Observable<GateKeep> {
        return getOrCreateEntry(name, defaultValue).observable
    }

}
