/*
 * Registers two Function1 entries for media errors: under ModuleKeys.secondaryKey a
 * ResponseBodyMapper, and under ModuleKeys.primaryKey a ResponseLogMapper that combines it with
 * the EventSender qualified by qualifierThree. ConverterModule reads the primaryKey entry as its
 * media playback error mapper.
 */
package com.garlemex.sdk.internal.c.module

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.c.modules.QualifierNames
import com.garlemex.sdk.internal.core.mapping.ResponseBodyMapper
import com.garlemex.sdk.internal.core.mapping.ResponseLogMapper
import com.garlemex.sdk.internal.media.events.EventSender
import com.garlemex.sdk.internal.analytics.eventlogs.ConnectionEvent
import com.garlemex.sdk.internal.logging.events.MediaPlaybackError
import com.garlemex.sdk.internal.di2.qualifierThree

/**
 * Registers the response log mapper and its default converter.
 */
internal class PlaybackModule : ServiceInstaller {
    override fun invoke(module: ServiceRegistry) = registerComponents(module)

    /**
     * Fetches the secondaryKey entry each time this factory runs and casts it to a
     * MediaPlaybackError to ConnectionEvent mapper; only the Function1 part of that cast is
     * checked at runtime, so a wrong mapper fails when first invoked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildMapper(module: ServiceRegistry) =
        ResponseLogMapper(
            responseMapper = module.getRequired(
                Function1::class,
                tag = ModuleKeys.secondaryKey,
            ) as (MediaPlaybackError) -> ConnectionEvent,
            logMapper = module.getRequired(EventSender::class, qualifierThree) as EventSender<ConnectionEvent>,
        )

    private fun createDefaultMapper() = ResponseBodyMapper()

    fun registerComponents(module: ServiceRegistry) {
        module.register(
            Function1::class,
            key = ModuleKeys.primaryKey,
            allowOverrides = false,
            eagerCreate = true,
            factory = { buildMapper(module) },
        )

        // This entry is the one buildMapper reads back as responseMapper, so replacing it changes
        // how media errors become ConnectionEvent values.
        module.register(
            Function1::class,
            key = ModuleKeys.secondaryKey,
            allowOverrides = false,
            eagerCreate = true,
            factory = { createDefaultMapper() },
        )
    }
}
