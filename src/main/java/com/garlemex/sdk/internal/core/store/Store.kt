/*
 * Contract for one value that can be read, replaced or cleared.
 */
package com.garlemex.sdk.internal.core.store

interface Store<T> {

    fun get(): T

    fun set(value: T)

    fun clear()
}
