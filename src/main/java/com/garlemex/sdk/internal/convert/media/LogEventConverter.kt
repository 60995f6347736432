package com.garlemex.sdk.internal.convert.media

import com.garlemex.core.logcenter.Log2
import com.garlemex.sdk.internal.convert.event.DeliveryEvent
import com.garlemex.sdk.internal.convert.playback.DetailedPlaybackError
import com.garlemex.sdk.internal.convert.sender.EventSender

/**
 * Turns a playback error into a Log2 in two steps: contentMapper builds the DeliveryEvent, then
 * logConverter converts it.
 */
internal class LogEventConverter(
    private val contentMapper: (DetailedPlaybackError) -> DeliveryEvent,
    private val logConverter: EventSender
) : (DetailedPlaybackError) -> Log2 {

    fun convert(playbackError: DetailedPlaybackError): Log2 =
        logConverter.convert(contentMapper.invoke(playbackError))

    /**
     * Lets this object be passed wherever a (DetailedPlaybackError) -> Log2 function is expected.
     */
    override fun invoke(playbackError: DetailedPlaybackError): Log2 =
        convert(playbackError)
}
