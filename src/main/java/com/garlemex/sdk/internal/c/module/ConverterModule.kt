/*
 * Builds the LogEventRouter that turns both error kinds into Log entries. Installing the event and
 * playback modules first makes the two mappers it looks up available, and the router is then
 * registered under ChainKey.key, where PlayerModule's log handler reads it.
 */
package com.garlemex.sdk.internal.c.module

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.core.logging.LogEventRouter
import com.garlemex.core.logcenter.Log
import com.garlemex.sdk.internal.logging.events.DetailedPlaybackError
import com.garlemex.sdk.internal.logging.events.MediaPlaybackError

/**
 * Installs the mapper modules and registers the log event router built from their mappers.
 */
internal class ConverterModule : ServiceInstaller {
    override fun invoke(module: ServiceRegistry) = registerComponents(module)

    /**
     * Each cast only checks that the entry is a Function1, so a mapper taking another parameter
     * type fails with ClassCastException when the router calls it, not during this lookup.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildConverter(module: ServiceRegistry) =
        LogEventRouter(
            detailedErrorMapper =
                module.getRequired(
                    Function1::class,
                    tag = EventKeys.primaryKey,
                ) as (DetailedPlaybackError) -> Log,
            mediaErrorMapper =
                module.getRequired(
                    Function1::class,
                    tag = ModuleKeys.primaryKey,
                ) as (MediaPlaybackError) -> Log,
        )

    fun registerComponents(module: ServiceRegistry) {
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
