/*
 * Installs ProviderSetup into the shared service registry during androidx.startup. Because of
 * dependencies, the listed initializer's modules are already registered when this runs.
 */
package com.garlemex.sdk.init

import android.content.Context
import androidx.startup.Initializer
import com.garlemex.sdk.internal.ca.provider.ProviderSetup
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.locator.ServiceLocator

/**
 * Initialization for player runtime components.
 */
class DeezerPlayerRuntimeInitializer internal constructor(
    private val registryFactory: () -> ServiceRegistry = { ServiceLocator.container }
) : Initializer<Unit> {
    override fun dependencies() = listOf(
        DeezerRuntimeInitializer::class.java
    )

    fun registerComponents(context: Context) {
        // Calls registryFactory again on every invocation rather than caching a registry.
        registryFactory().install(ProviderSetup())
    }

    override fun create(context: Context) = registerComponents(context)
}
