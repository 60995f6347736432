/*
 * A store of a set that can also add or remove single members.
 */
package com.garlemex.sdk.internal.core.store

interface SetStore<T: Any> : Store<Set<T>> {
    fun add(value: T)
    fun remove(value: T)
}
