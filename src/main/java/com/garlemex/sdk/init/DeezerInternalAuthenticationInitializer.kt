/*
 * Installs eight modules into a service registry, by default ServiceLocator.container, the same
 * container from which AuthenticationProvider later looks up DeezerAuthentication.
 * androidx.startup runs the two runtime initializers in dependencies() first, then create, which
 * only forwards to initialize.
 */
package com.garlemex.sdk.init

import android.content.Context
import androidx.startup.Initializer
import com.garlemex.sdk.internal.module.AuthenticationModule
import com.garlemex.sdk.internal.module.StorageModule
import com.garlemex.sdk.internal.module.NetworkModule
import com.garlemex.sdk.internal.module.SessionModule
import com.garlemex.sdk.internal.module.StreamingModule
import com.garlemex.sdk.internal.module.DependencyModule
import com.garlemex.sdk.internal.module.DependencyModule2
import com.garlemex.sdk.internal.module.UserStateRegistrar
import com.garlemex.sdk.internal.di.locator.ServiceLocator
import com.garlemex.sdk.internal.di.ServiceRegistry

/**
 * Initializer class that registers the internal authentication components of the SDK.
 */
public class DeezerInternalAuthenticationInitializer internal constructor(
    private val repositoryFactory: () -> ServiceRegistry = { ServiceLocator.container },
) : Initializer<Unit> {
    // androidx.startup initializes each listed class before this one's create;
    // DeezerNetworkRuntimeInitializer itself also depends on DeezerRuntimeInitializer, which is
    // also listed here.
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            DeezerNetworkRuntimeInitializer::class.java,
            DeezerRuntimeInitializer::class.java,
        )

    override fun create(context: Context) {
        initialize(context)
    }

    /**
     * Initializes the authentication module with the given Android [context].
     *
     * @param context The application context.
     */
    public fun initialize(context: Context) {
        // The modules are installed one after another in this order. None of them receives the
        // context, so the parameter is not used here.
        repositoryFactory().apply {
            // Register authentication services
            install(AuthenticationModule())
            install(SessionModule())
            install(UserStateRegistrar())
            install(DependencyModule())
            install(DependencyModule2())
            install(NetworkModule())
            install(StorageModule())
            install(StreamingModule())
        }
    }
}
