package com.garlemex.sdk.internal.convert.media

import com.garlemex.core.logcenter.Log
import com.garlemex.sdk.internal.analytics.eventlogs.DeliveryEvent
import com.garlemex.sdk.internal.logging.events.DetailedPlaybackError
import com.garlemex.sdk.internal.media.events.EventSender

/**
 * Turns a playback error into a Log in two steps: contentMapper builds the DeliveryEvent, then
 * logConverter converts it.
 */
internal class LogEventConverter(
    private val contentMapper: (DetailedPlaybackError) -> DeliveryEvent,
    private val logConverter: EventSender<DeliveryEvent>
) : (DetailedPlaybackError) -> Log {

    fun convert(playbackError: DetailedPlaybackError): Log =
        logConverter.toLog(contentMapper.invoke(playbackError))

    /**
     * Lets this object be passed wherever a (DetailedPlaybackError) -> Log function is expected.
     */
    override fun invoke(playbackError: DetailedPlaybackError): Log =
        convert(playbackError)
}
