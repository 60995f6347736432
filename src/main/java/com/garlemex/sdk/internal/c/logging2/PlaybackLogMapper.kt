/*
 * Converts connection events into log records. The RecordMapper chooses the body by API version,
 * and an EnvelopeLogFactory wraps it with the caller's identity and this class's shared session
 * id.
 */
package com.garlemex.sdk.internal.c.logging2

import com.garlemex.core.logcenter.Log
import com.garlemex.sdk.internal.identity.Identified
import com.garlemex.sdk.internal.media.events.EventSender
import com.garlemex.sdk.internal.c.mapper.RecordMapper
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors
import com.garlemex.sdk.internal.analytics.eventlogs.ConnectionEvent
import com.garlemex.core.logcenter.EnvelopeLogFactory
import java.util.UUID

internal class PlaybackLogMapper private constructor(
    private val factory: RecordMapper,
    private val mapper: (MediaRequestErrors) -> Log,
) : EventSender<ConnectionEvent> {
    constructor(recordMapper: RecordMapper, identified: Identified) : this(
        factory = recordMapper,
        mapper = EnvelopeLogFactory(
            identified = identified,
            sessionId = PlaybackLogMapper.sessionId
        )
    )

    override fun toLog(event: ConnectionEvent): Log {
        // Each version goes to a different RecordMapper method: 2.1.0 to toArtist, 2.0.1 to
        // toAlbum and 2.0.0 to toTrack. All three return MediaRequestErrors, so the same envelope
        // step follows.
        val metrics: MediaRequestErrors = when (event) {
            is ConnectionEvent.MediaResponseBody -> when (event.apiVersion) {
                ConnectionEvent.MediaResponseBody.ApiVersion.VERSION_2_1_0 -> factory.toArtist(event)
                ConnectionEvent.MediaResponseBody.ApiVersion.VERSION_2_0_1 -> factory.toAlbum(event)
                ConnectionEvent.MediaResponseBody.ApiVersion.VERSION_2_0_0 -> factory.toTrack(event)
            }
        }

        return mapper(metrics)
    }

    companion object {
        /**
         * Initialized once per companion object and shared by all instances.
         */
        val sessionId: String = UUID.randomUUID().toString()
    }
}
