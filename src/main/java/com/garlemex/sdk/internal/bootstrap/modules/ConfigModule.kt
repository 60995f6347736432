/*
 * Registers Logger2.NO_OP as the default Logger2 service and replaces any earlier registration;
 * invoke only forwards to registerConfig.
 */
package com.garlemex.sdk.internal.bootstrap.modules

import com.garlemex.sdk.internal.core.log.Logger2
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register

/**
 * Defines the behavior of the Logger
 */
internal class ConfigModule : ServiceInstaller {

    private fun registerConfig(registry: ServiceRegistry) {
        registry.register<Logger2>(
            key = null,
            singleton = false,
            override = true,
        ) {
            // Each resolution hands back Logger2.NO_OP rather than building a logger.
            Logger2.NO_OP
        }
    }

    override fun invoke(registry: ServiceRegistry) {
        registerConfig(registry)
    }
}
