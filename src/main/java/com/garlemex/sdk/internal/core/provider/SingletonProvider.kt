package com.garlemex.sdk.internal.core.provider

/**
 * [Provider] that calls the factory on the first get only and hands out that instance afterwards.
 */
internal class SingletonProvider<T>(factory: () -> T) : Provider<T> {
    private val instance by lazy(factory)

    override fun get(): T = instance
}
