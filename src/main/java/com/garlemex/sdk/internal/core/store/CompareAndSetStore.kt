/*
 * Ties a store's contents to the value last seen on an observable: a changed observed value clears
 * the store and is recorded, and compareAndSet writes only if the caller's expected value still
 * matches.
 */
package com.garlemex.sdk.internal.core.store

import java.util.concurrent.atomic.AtomicReference

class CompareAndSetStore<S, T>(
    private val store: Store<T?>,
    observable: Observable<S?>
) : Store<T?>, CompareAndSet<S?, T?> {

    private val reference = AtomicReference<S>()

    init {
        observable.addListener { given ->
            synchronized(reference) {
                if (given != read()) {
                    clear()
                    reference.set(given)
                }
            }
        }
    }

    override fun get(): T? {
        return store.get()
    }

    override fun set(value: T?) {
        store.set(value)
    }

    override fun clear() {
        store.clear()
    }

    override fun read(): S? {
        return synchronized(reference) { reference.get() }
    }

    override fun compareAndSet(expected: S?, new: T?): Boolean {
        // Same lock as the listener, so no change can clear between check and write.
        synchronized(reference) {
            if (read() != expected) return false
            set(new)
            return true
        }
    }
}
