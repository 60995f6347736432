package com.garlemex.sdk.internal.core.provider

/**
 * Supplies an instance of [T] to the service registry.
 */
internal interface Provider<T> {
    fun get(): T
}
