/*
 * Converts playback events into log records. The StreamRequestFactory builds a MetricsCounter body
 * chosen by protocol version, and the mapper function wraps that body into a Log. Unlike the other
 * mappers, this one takes its session id from the caller, so AttemptLogMapper can pass its own.
 */
package com.garlemex.sdk.internal.c.mapping3

import com.garlemex.core.logcenter.Log
import com.garlemex.sdk.internal.identity.Identified
import com.garlemex.sdk.internal.media.events.EventSender
import com.garlemex.sdk.internal.metrics2.MetricsCounter
import com.garlemex.sdk.internal.events.playback.PlaybackEvent
import com.garlemex.sdk.internal.events.playback.PlaybackEvent.ProtocolInfo.ProtocolVersion
import com.garlemex.core.logcenter.EnvelopeLogFactory
import com.garlemex.sdk.internal.events.streaming.StreamRequestFactory

internal class LogEventMapper private constructor(
    private val factory: StreamRequestFactory,
    private val mapper: (MetricsCounter) -> Log,
) : EventSender<PlaybackEvent> {
    /**
     * The Log mapper is a DefaultRequestFactory built from the caller's identity and the given
     * session id.
     */
    constructor(streamRequestFactory: StreamRequestFactory, identified: Identified, sessionId: String) : this(
        streamRequestFactory,
        EnvelopeLogFactory(identified = identified, sessionId = sessionId)
    )

    override fun toLog(event: PlaybackEvent): Log {
        val metrics: MetricsCounter = when (event) {
            is PlaybackEvent.ProtocolInfo -> when (event.version) {
                // Version 1.0.0 maps to a stream request and 1.0.1 to a download request. Because
                // the when must cover every case, any new version is a compile error until it is
                // handled.
                ProtocolVersion.VERSION_1_0_0 -> factory.createStreamRequest(event)
                ProtocolVersion.VERSION_1_0_1 -> factory.createDownloadRequest(event)
            }
        }

        return mapper(metrics)
    }
}
