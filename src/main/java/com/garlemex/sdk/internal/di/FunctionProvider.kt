package com.garlemex.sdk.internal.di

import com.garlemex.sdk.internal.core.provider.Provider

/**
 * Basic [Provider] creating new instances from a lambda expression
 */
internal class FunctionProvider<T>(private val factory: () -> T) : Provider<T> {
    /**
     * Calls the factory on every get, with no caching between calls.
     */
    override fun get(): T {
        return factory.invoke()
    }
}
