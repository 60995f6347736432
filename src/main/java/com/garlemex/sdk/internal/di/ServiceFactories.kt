package com.garlemex.sdk.internal.di

import com.garlemex.sdk.internal.core.provider.Provider
import com.garlemex.sdk.internal.core.provider.SingletonProvider

/**
 * Builds a new provider based on the given configuration
 *
 * @param singleton wether the [factory] should only be called once
 */
internal fun createProvider(factory: () -> Any, singleton: Boolean): Provider<Any> =
    when (singleton) {
        // Gives a single, memoised instance for a singleton registration.
        true -> SingletonProvider(factory)
        // Calls the factory again on every get.
        false -> FunctionProvider(factory)
    }
