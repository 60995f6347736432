/*
 * Wraps a store and records the clock time of each write, resetting it to 0 on clear. Unless the
 * store is already observable, the first observable request swaps it for an observing wrapper, so
 * later writes here go through that wrapper.
 */
package com.garlemex.sdk.internal.core.store

import com.garlemex.sdk.internal.core.util.Clock2

class ExpiringStore<T>(
    private var store: Store<T>,
    private val clock: Clock2
) : TimedStore<T> {

    private val initialStore = store.get()
    private var lastUpdatedAt = 0L

    override fun get(): T {
        return store.get()
    }

    @Synchronized
    override fun set(value: T) {
        store.set(value)
        lastUpdatedAt = clock.now()
    }

    @Synchronized
    override fun clear() {
        store.clear()
        lastUpdatedAt = 0L
    }

    override val updatedAt: Long
        get() = lastUpdatedAt

    /**
     * Wraps the current store in an [ObservableStore] the first time it is requested.
     */
    @get:Synchronized
    override val observable: Observable<T>
        get() {
            return when (store) {
                is Observable<T> -> store as Observable<T>
                else -> ObservableStore<T>(store).also { store = it }
            }
        }

}
