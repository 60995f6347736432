/*
 * Installs five modules from the apollo package into a service registry, by default
 * ServiceLocator.container, after androidx.startup has run DeezerNetworkRuntimeInitializer.
 * DeezerGateKeepRepositoryInitializer lists this class as a dependency, so these installs always
 * come before the gatekeep modules.
 */
package com.garlemex.sdk.init

import android.content.Context
import androidx.startup.Initializer
import com.garlemex.sdk.internal.di.locator.ServiceLocator
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.apollo.PipeServiceModule as AccessControlHeadersModule
import com.garlemex.sdk.internal.apollo.CacheModule as CacheSetupModule
import com.garlemex.sdk.internal.apollo.ApolloClientModule as HttpClientModule
import com.garlemex.sdk.internal.apollo.InterceptorModule as NetworkMiddlewareModule
import com.garlemex.sdk.internal.apollo.ServiceModule as NetworkStackModule

public class DeezerNetworkPipeInitializer internal constructor(
    private val repositoryFactory: () -> ServiceRegistry = { ServiceLocator.container },
) : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            DeezerNetworkRuntimeInitializer::class.java,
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
        // The modules are installed in this order through their aliases, with
        // NetworkMiddlewareModule first and HttpClientModule last. None of them is given the
        // context.
        repositoryFactory().apply {
            install(NetworkMiddlewareModule())
            install(AccessControlHeadersModule())
            install(CacheSetupModule())
            install(NetworkStackModule())
            install(HttpClientModule())
        }
    }
}
