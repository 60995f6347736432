/*
 * Holds a value in memory; clear restores the value given at construction, not null.
 */
package com.garlemex.sdk.internal.core.store

class ValueStore<T>(private val initialValue: T) : Store<T>{

    private var store: T = initialValue

    override fun get(): T {
        return store
    }

    override fun set(value: T) {
        store = value
    }

    override fun clear() {
        set(initialValue)
    }
}
