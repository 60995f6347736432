/*
 * Installs nine base runtime modules into the shared service registry while androidx.startup runs.
 * dependencies is empty, so App Startup needs nothing to run before this initializer.
 * registerComponents gets the registry once from registryFactory and installs the modules in
 * order. It passes the Context to the modules whose constructors take one.
 */
package com.garlemex.sdk.init

import android.content.Context
import androidx.startup.Initializer
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.locator.ServiceLocator
import com.garlemex.sdk.internal.bootstrap.modules.ClientModule
import com.garlemex.sdk.internal.bootstrap.modules.ConfigModule
import com.garlemex.sdk.internal.bootstrap.modules.ExecutorModule
import com.garlemex.sdk.internal.bootstrap.modules.ExecutorModule2
import com.garlemex.sdk.internal.bootstrap.modules.MapperModule
import com.garlemex.sdk.internal.bootstrap.modules.NetworkModule
import com.garlemex.sdk.internal.bootstrap.modules.PreferencesModule2
import com.garlemex.sdk.internal.bootstrap.modules.StorageModule
import com.garlemex.sdk.internal.bootstrap.modules.StorageModule2

/**
 * Base initialization for standard player SDK components.
 */
class DeezerRuntimeInitializer internal constructor(
    private val registryFactory: () -> ServiceRegistry = { ServiceLocator.container }
) : Initializer<Unit> {

    // The type argument must be explicit, because an empty listOf has nothing to infer the element
    // type from.
    override fun dependencies() = listOf<Class<out Initializer<*>>>()

    fun registerComponents(context: Context) {
        val registry = registryFactory()
        registry.install(ExecutorModule2(context))
        registry.install(ExecutorModule())

        registry.install(StorageModule2())
        registry.install(StorageModule(context))

        registry.install(NetworkModule(context))
        registry.install(PreferencesModule2(context = context))
        registry.install(ConfigModule())
        registry.install(MapperModule())
        registry.install(ClientModule(context = context))
    }

    override fun create(context: Context) = registerComponents(context)
}
