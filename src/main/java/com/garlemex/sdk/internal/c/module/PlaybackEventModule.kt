/*
 * Registers two Function1 entries: under EventKeys.secondaryKey a ContentMapper, and under
 * EventKeys.primaryKey a LogEventConverter that combines that mapper with the EventSender
 * qualified by qualifierTwo. ConverterModule reads the primaryKey entry as its detailed playback
 * error mapper.
 */
package com.garlemex.sdk.internal.c.module

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.convert.media.ContentMapper
import com.garlemex.sdk.internal.convert.media.LogEventConverter
import com.garlemex.sdk.internal.c.modules.QualifierNames
import com.garlemex.sdk.internal.media.events.EventSender
import com.garlemex.sdk.internal.analytics.eventlogs.DeliveryEvent
import com.garlemex.sdk.internal.logging.events.DetailedPlaybackError
import com.garlemex.sdk.internal.di2.qualifierTwo

/**
 * Registers the log event converter and its default content mapper.
 */
internal class PlaybackEventModule : ServiceInstaller {
    override fun invoke(module: ServiceRegistry) = registerComponents(module)

    /**
     * Looks up the secondaryKey entry when this factory runs, so the converter depends on a mapper
     * being registered under that key; the cast to a DetailedPlaybackError mapper is checked only
     * as far as Function1.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildPlaybackMapper(module: ServiceRegistry) =
        LogEventConverter(
            contentMapper = module.getRequired(
                Function1::class,
                tag = EventKeys.secondaryKey,
            ) as (DetailedPlaybackError) -> DeliveryEvent,
            logConverter = module.getRequired(EventSender::class, qualifierTwo) as EventSender<DeliveryEvent>,
        )

    private fun createPlaybackMapper() = ContentMapper()

    fun registerComponents(module: ServiceRegistry) {
        module.register(
            Function1::class,
            key = EventKeys.primaryKey,
            allowOverrides = false,
            eagerCreate = true,
        ) { buildPlaybackMapper(module) }

        // Kept under its own key so the content mapper can be looked up alone, as
        // buildPlaybackMapper does.
        module.register(
            Function1::class,
            key = EventKeys.secondaryKey,
            allowOverrides = false,
            eagerCreate = true,
        ) { createPlaybackMapper() }
    }
}
