package com.garlemex.sdk.internal.core.storage

import com.garlemex.sdk.internal.core.store.Store

/**
 * [Store] that keeps its value in memory for the life of the process.
 */
internal class InMemoryStore<T>(private val initial: T? = null) : Store<T?> {
    @Volatile
    private var value: T? = initial

    override fun get(): T? = value

    override fun set(value: T?) {
        this.value = value
    }

    override fun clear() {
        value = initial
    }
}
