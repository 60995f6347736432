package com.garlemex.sdk.internal.core.mapping

import com.garlemex.core.logcenter.Log
import com.garlemex.sdk.internal.core.events.MediaPlaybackError
import com.garlemex.sdk.internal.core.sender.EventSender
import com.garlemex.sdk.internal.core.records.ConnectionEvent

internal class ResponseLogMapper(
    private val responseMapper: (MediaPlaybackError) -> ConnectionEvent,
    private val logMapper: EventSender
) : (MediaPlaybackError) -> Log {
    /**
     * The connection event is built first. The Log returned is whatever the sender's send gives
     * back.
     */
    override fun invoke(error: MediaPlaybackError): Log {
        return logMapper.send(responseMapper(error))
    }
}
