package com.garlemex.sdk.internal.core.mapping

import com.garlemex.core.logcenter.Log2
import com.garlemex.sdk.internal.core.events.MediaPlaybackError
import com.garlemex.sdk.internal.core.sender.EventSender
import com.garlemex.sdk.internal.core.records.ConnectionEvent

internal class ResponseLogMapper(
    private val responseMapper: (MediaPlaybackError) -> ConnectionEvent,
    private val logMapper: EventSender
) : (MediaPlaybackError) -> Log2 {
    /**
     * The connection event is built first. The Log2 returned is whatever the sender's send gives
     * back.
     */
    override fun invoke(error: MediaPlaybackError): Log2 {
        return logMapper.send(responseMapper(error))
    }
}
