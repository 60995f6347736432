package com.garlemex.sdk.internal.cache3

import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.core.concurrent.FutureTasks
import com.garlemex.sdk.internal.core.util.Observable2
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.core.store.TimedStore
import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal class CacheManager(
    private val keyFactory: (GateKeep) -> TimedStore,
    private val converter: (List<String>) -> TaskProvider,
    private val network: Observable2,
    private val executor: Executor = Executors.newSingleThreadExecutor(),
    items: Collection<GateKeep> = emptyList(),
    private val onRefresh: (() -> Unit)? = null,
) : CacheProvider {
    /**
     * Synchronized because the map is touched by callers, the auth listener and the executor
     * thread. With duplicate gate names, the last one wins.
     */
    private val entries: MutableMap<String, TimedStore> = Collections.synchronizedMap(
        mutableMapOf(*items.map { gate -> gate.name to keyFactory(gate) }.toTypedArray()))

    /**
     * Keys whose store reports isExpired(); only these are refetched.
     */
    private fun getLoadedKeys(): List<String> = entries.entries
        .asSequence()
        .filter { storeEntry -> storeEntry.value.isExpired()  }
        .map { storeEntry -> storeEntry.key }.toList()


    private fun scheduleUpdate() {
        executor.execute { syncEntries() }
    }

    private fun getOrCreateEntry(name: String, defaultValue: Boolean): TimedStore {
        val entry = entries[name]
        if (entry == null) {
            val value = keyFactory(GateKeep(name, defaultValue))
            entries[name] = value
            // A new entry queues a background sync, so the caller sees the default value first.
            scheduleUpdate()
            return value
        }
        return entry
    }

    init {
        // On login, stores are cleared and a sync is queued; on logout, they are only cleared.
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

        if (network.getValue() is AuthState.Authenticated) {
            val keys = getLoadedKeys()
            if (!keys.isEmpty()) {
                // Blocks the executor thread until the fetch ends; a failure becomes an empty
                // list, leaving entries unchanged.
                val gateKeeps: List<GateKeep> = converter(keys)
                    .createTask { FutureTasks.recover(it) { emptyList() } }
                    .get()
                for (response in gateKeeps) {
                    // Responses for names not in the map are ignored.
                    entries[response.name]?.set2(response)
                }
            }
        }
    }

    override fun get2(name: String, defaultValue: Boolean): Observable2 {
        return getOrCreateEntry(name, defaultValue).getObservable()
    }

}
