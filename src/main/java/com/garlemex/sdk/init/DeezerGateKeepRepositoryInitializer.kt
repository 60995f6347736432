/*
 * Installs three modules into a shared service registry once androidx.startup has run the
 * network-pipe and internal-authentication initializers named in dependencies(). The registry
 * comes from a factory that defaults to ServiceLocator.container, so every initializer built with
 * its defaults writes into the same container.
 */
package com.garlemex.sdk.init

import android.content.Context
import androidx.startup.Initializer
import com.garlemex.sdk.internal.di.locator.ServiceLocator
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.gating.module.GatingModule
import com.garlemex.sdk.internal.gating.module.SessionModule
import com.garlemex.sdk.internal.gating.module.StoreModule

public class DeezerGateKeepRepositoryInitializer internal constructor(
    private val sessionRepositoryFactory: () -> ServiceRegistry = { ServiceLocator.container },
) : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            DeezerNetworkPipeInitializer::class.java,
            DeezerInternalAuthenticationInitializer::class.java,
        )

    override fun create(context: Context) {
        initialize(context)
    }

    /**
     * Initializes the SDK.
     *
     * @param context The application context.
     */
    public fun initialize(context: Context) {
        // The factory is called here, when initialize runs, not when the object is built; the
        // modules go in in the listed order, and context is not used.
        sessionRepositoryFactory().apply {
            install(SessionModule())
            install(StoreModule())
            install(GatingModule())
        }
    }
}
