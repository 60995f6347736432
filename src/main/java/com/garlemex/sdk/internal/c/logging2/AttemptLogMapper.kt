/*
 * Turns playback-attempt events into log records by wrapping each one as a version-tagged protocol
 * event and handing it to a LogEventMapper, which does the final conversion. That mapper gets this
 * class's session id, which is created once per companion initialization, so every record from
 * every instance carries the same id.
 */
package com.garlemex.sdk.internal.c.logging2

import com.garlemex.core.logcenter.Log
import com.garlemex.sdk.internal.identity.Identified
import com.garlemex.sdk.internal.player.events.AttemptEvent
import com.garlemex.sdk.internal.media.events.EventSender
import com.garlemex.sdk.internal.c.mapping3.LogEventMapper
import com.garlemex.sdk.internal.events.playback.PlaybackEvent
import com.garlemex.sdk.internal.events.playback.TrackData
import com.garlemex.sdk.internal.events.streaming.StreamRequestFactory
import java.util.UUID

internal class AttemptLogMapper private constructor(
    private val eventSender: EventSender<PlaybackEvent>,
) : EventSender<AttemptEvent> {
    constructor(factory: StreamRequestFactory, identified: Identified) : this(
        eventSender = LogEventMapper(factory, identified,
            sessionId
        )
    )

    override fun toLog(event: AttemptEvent): Log {
        return when (event) {
            is AttemptEvent.PlaybackEventImpl -> {
                // A null reason yields null attributes, not an empty map.
                val attributes = event.reason?.let { mapOf("playback_action" to it.action) }
                val trackData = TrackData.TrackItem("playback_attempts", attributes)
                val protocolInfo = PlaybackEvent.ProtocolInfo(trackData, event.protocolVersion)

                eventSender.toLog(protocolInfo)
            }
        }
    }

    companion object {
        val sessionId: String = UUID.randomUUID().toString()
    }
}
