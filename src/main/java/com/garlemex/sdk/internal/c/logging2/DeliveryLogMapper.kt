/*
 * Converts delivery events into log records. The SummaryMapper builds the body, using the detailed
 * summary for API version 1.0.1 and the plain summary for 1.0.0. An EnvelopeLogFactory then wraps
 * it with the caller's identity and a class-wide session id.
 */
package com.garlemex.sdk.internal.c.logging2

import com.garlemex.core.logcenter.Log
import com.garlemex.sdk.internal.identity.Identified
import com.garlemex.sdk.internal.media.events.EventSender
import com.garlemex.sdk.internal.c.mapper.SummaryMapper
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors
import com.garlemex.sdk.internal.analytics.eventlogs.DeliveryEvent
import com.garlemex.core.logcenter.EnvelopeLogFactory
import java.util.UUID

internal class DeliveryLogMapper private constructor(
    private val factory: SummaryMapper,
    private val mapper: (PlaybackErrors) -> Log,
) : EventSender<DeliveryEvent> {
    constructor(factory: SummaryMapper, identified: Identified) : this(
        factory = factory,
        mapper = EnvelopeLogFactory(identified = identified,
            sessionId = sessionId
        )
    )

    override fun toLog(event: DeliveryEvent): Log {
        // Because this when is used as a value, it must cover every case, so a new event subtype
        // or API version fails to compile until a branch is added here.
        val metrics = when (event) {
            is DeliveryEvent.DeliveryBody -> when (event.apiVersion) {
                DeliveryEvent.DeliveryBody.ApiVersion.VERSION_1_0_1 ->
                    factory.toSummaryDetail(event)

                DeliveryEvent.DeliveryBody.ApiVersion.VERSION_1_0_0 ->
                    factory.toSummary(event)
            }
        }

        return mapper(metrics)
    }

    companion object {
        val sessionId: String = UUID.randomUUID().toString()
    }

}
