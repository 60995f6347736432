/*
 * Fans a value out to several mapped stores and reads back one value that the combiner derives
 * from the map. Writes push the raw value, so each store applies its own transform.
 */
package com.garlemex.sdk.internal.core.store

class CombinedStore<T> internal constructor(
    private val stores: Map<*, MappedStore<T?, *>>,
    private val combiner: (Map<*, MappedStore<T?, *>>) -> T?
) : Store<T?> {

    override fun get(): T? {
        return combiner.invoke(stores)
    }

    /**
     * Sets the value provided in all stores.
     */
    override fun set(value: T?) {
        stores.entries.forEach { entry ->
            entry.value.push(value)
        }
    }

    /**
     * Clears all stores.
     */
    override fun clear() {
        stores.entries.forEach { entry ->
            entry.value.clear()
        }
    }
}
