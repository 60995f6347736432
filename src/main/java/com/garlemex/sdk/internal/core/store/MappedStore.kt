/*
 * Passes reads, writes and clears straight to the source; only push converts a value of the input
 * type first.
 */
package com.garlemex.sdk.internal.core.store

class MappedStore<T, U>(
    private val transform: (T) -> U,
    private val source: Store<U>
) : Store<U>{

    override fun get(): U {
        return source.get()
    }

    override fun set(value: U) {
       source.set(value)
    }

    override fun clear() {
        source.clear()
    }

    fun push(value: T) {
        source.set(transform.invoke(value))
    }
}
