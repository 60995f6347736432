package com.garlemex.sdk.internal.core.mapping

import com.garlemex.core.logcenter.Log
import com.garlemex.sdk.internal.logging.events.MediaPlaybackError
import com.garlemex.sdk.internal.media.events.EventSender
import com.garlemex.sdk.internal.analytics.eventlogs.ConnectionEvent

internal class ResponseLogMapper(
    private val responseMapper: (MediaPlaybackError) -> ConnectionEvent,
    private val logMapper: EventSender<ConnectionEvent>
) : (MediaPlaybackError) -> Log {
    /**
     * The connection event is built first. The Log returned is whatever the sender's send gives
     * back.
     */
    override fun invoke(error: MediaPlaybackError): Log {
        return logMapper.toLog(responseMapper(error))
    }
}
