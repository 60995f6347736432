/*
 * Installs one cache module, built with the context, into the service registry, by default
 * ServiceLocator.container, once DeezerPlayerRuntimeInitializer has run.
 */
package com.garlemex.sdk.init

import android.content.Context
import androidx.startup.Initializer
import com.garlemex.sdk.internal.di.locator.ServiceLocator
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.cb.cache.CacheModule

public class DeezerPlayerEngineInitializer internal constructor(
    private val repositoryFactory: () -> ServiceRegistry = { ServiceLocator.container },
) : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(DeezerPlayerRuntimeInitializer::class.java)

    override fun create(context: Context) {
        initialize(context)
    }

    // DeezerInternalPlayerInitializer finds this class by name, so moving or renaming it changes
    // the class name that lookup must match.
    public fun initialize(context: Context) {
        repositoryFactory().apply {
            install(CacheModule(context))
        }
    }
}
