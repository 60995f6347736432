package com.garlemex.sdk.internal.c.module

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.core.logging.LogEventRouter

/**
 * Installs the mapper modules and registers the log event router built from their mappers.
 */
internal class ConverterModule : ServiceInstaller {
    override fun invoke(module: ServiceRegistry) = registerComponents(module)

    /**
     * Combines the primary mappers of both modules: EventKeys feeds playbackMapper and ModuleKeys
     * feeds playbackLogMapper.
     */
    private fun buildConverter(module: ServiceRegistry) =
        LogEventRouter(
            playbackMapper =
                module.getRequired(
                    Function1::class,
                    key = EventKeys.primaryKey,
                ),
            playbackLogMapper =
                module.getRequired(
                    Function1::class,
                    key = ModuleKeys.primaryKey,
                ),
        )

    fun registerComponents(module: ServiceRegistry) {
        // Both modules are installed before the router is registered, because the router's factory
        // reads their primary keys.
        module.install(PlaybackEventModule())
        module.install(PlaybackModule())

        module.register(
            Function1::class,
            key = ChainKey.key,
            allowOverrides = false,
            eagerCreate = true,
        ) { buildConverter(module) }
    }
}
