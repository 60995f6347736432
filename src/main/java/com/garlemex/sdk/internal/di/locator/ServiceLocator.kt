package com.garlemex.sdk.internal.di.locator

import com.garlemex.sdk.internal.di.ServiceContainer
import com.garlemex.sdk.internal.di.ServiceMarker
import com.garlemex.sdk.internal.di.ServiceRegistry

/**
 * Holder for the service registry
 *
 * This contains the base service container, created lazily on first access and
 * kept for as long as the process lives.
 */
internal object ServiceLocator : ServiceMarker {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses share a single
     * container.
     */
    private val containerLazy = lazy { ServiceContainer() }

    /**
     * The container starts empty because the default installer registers nothing.
     */
    internal val container: ServiceRegistry get() = containerLazy.value
}
