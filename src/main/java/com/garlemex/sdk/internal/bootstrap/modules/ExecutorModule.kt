/*
 * Registers, under the default key, a SubscriptionFactory built around the Executor stored under
 * QualifierKeys.mainKey, and replaces any earlier registration.
 */
package com.garlemex.sdk.internal.bootstrap.modules

import com.garlemex.sdk.internal.callbacks.SubscriptionFactory
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import java.util.concurrent.Executor

/**
 * This module registers a [SubscriptionFactory] service
 * wrapping a [java.util.concurrent.Executor] instance.
 */
internal class ExecutorModule : ServiceInstaller {

    private fun registerExecutor(registry: ServiceRegistry) {
        registry.register<SubscriptionFactory>(
            key = null,
            singleton = false,
            override = true,
        ) {
            // The Executor lookup runs inside the factory, so an Executor must be registered under
            // QualifierKeys.mainKey whenever this factory runs, not only when this module is
            // installed.
            SubscriptionFactory(
                executor = registry.getRequired<Executor>(key = QualifierKeys.mainKey)
            )
        }
    }

    override fun invoke(registry: ServiceRegistry) {
        registerExecutor(registry)
    }
}
