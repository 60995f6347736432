/*
 * Converts play-log events into log records in two steps. The DetailMapper builds the body, using
 * the full record for PlayLog110 and the plain record for PlayLog100. An EnvelopeLogFactory then
 * wraps that body with the caller's identity and a session id.
 */
package com.garlemex.sdk.internal.c.logging2

import com.garlemex.core.logcenter.Log
import com.garlemex.sdk.internal.identity.Identified
import com.garlemex.sdk.internal.media.events.EventSender
import com.garlemex.sdk.internal.c.mapper.DetailMapper
import com.garlemex.sdk.internal.mediaerrors.Stream
import com.garlemex.sdk.internal.playlog2.PlayLog
import com.garlemex.core.logcenter.EnvelopeLogFactory
import java.util.UUID

internal class ConnectionLogMapper private constructor(
    private val factory: DetailMapper,
    private val mapper: (Stream) -> Log,
) : EventSender<PlayLog> {
    constructor(factory: DetailMapper, identified: Identified) : this(
        factory = factory,
        mapper = EnvelopeLogFactory(identified = identified,
            sessionId = sessionId
        )
    )

    override fun toLog(event: PlayLog): Log {
        val metrics = when (event) {
            is PlayLog.PlayLog100 -> factory.toRecord(event)
            is PlayLog.PlayLog110 -> factory.toFullRecord(event)
        }

        return mapper(metrics)
    }

    companion object {
        /**
         * Created once when the companion is initialized, so all instances share it.
         */
        val sessionId: String = UUID.randomUUID().toString()
    }
}
