package com.garlemex.sdk.internal.core.store

/**
 * A store for persisting other stores
 *
 * @param store the store to be persisted
 * @param keyStore the store used to save the key pointing to the persisted store
 * @param key the key of the persisted store
 */
class PersistedStore<T>(
    private val store: Store<T?>,
    private val keyStore: SetStore<String>,
    private val key: String
) : Store<T?> {

    override fun get(): T? {
        return store.get()
    }

    override fun set(value: T?) {
        store.set(value)
        // Records the key so ClearAllAction can find and clear this store later, even for null.
        keyStore.add(key)
    }

    override fun clear() {
        store.clear()
        keyStore.remove(key)
    }
}
