/*
 * Installs two modules from the d.network package into a service registry, by default
 * ServiceLocator.container, after androidx.startup has run DeezerRuntimeInitializer.
 */
package com.garlemex.sdk.init

import android.content.Context
import androidx.startup.Initializer
import com.garlemex.sdk.internal.di.locator.ServiceLocator
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.d.network.NetworkModule
import com.garlemex.sdk.internal.d.network.RetryModule

public class DeezerNetworkRuntimeInitializer internal constructor(
    private val repositoryFactory: () -> ServiceRegistry = { ServiceLocator.container },
) : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(DeezerRuntimeInitializer::class.java)

    override fun create(context: Context) {
        initialize(context)
    }

    /**
     * Initializes the SDK.
     *
     * @param context The application context.
     */
    public fun initialize(context: Context) {
        // Only NetworkModule receives the context; RetryModule is installed after it with no
        // arguments.
        repositoryFactory().apply {
            install(NetworkModule(context))
            install(RetryModule())
        }
    }
}
