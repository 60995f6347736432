package com.garlemex.sdk.internal.events.streaming

import com.garlemex.sdk.internal.events.converters.StreamInfoConverter
import com.garlemex.sdk.internal.events.playback.PlaybackEvent.ProtocolInfo
import com.garlemex.sdk.internal.events.playback.TrackData.TrackItem
import com.garlemex.sdk.internal.events.requests.MediaServiceRequest.StartDownloadRequest
import com.garlemex.sdk.internal.events.requests.MediaServiceRequest.StartStreamRequest
import com.garlemex.sdk.internal.analytics.factory.ServiceFactory
import com.garlemex.sdk.internal.analytics.factory.SessionEventBuilder
import com.garlemex.sdk.internal.subschema.MetricSubSchema.Metric
import kotlin.ranges.RangesKt

/**
 * The converter is only injectable through this private constructor. Public callers always get
 * StreamInfoConverter.
 */
class StreamRequestFactory private constructor(
    private val source: SessionEventBuilder,
    private val settings: ServiceFactory,
    private val converter: (TrackItem) -> Metric
) {

    constructor(
        playbackSessionHandler: SessionEventBuilder,
        settings: ServiceFactory
    ) : this(playbackSessionHandler, settings, StreamInfoConverter())

    /**
     * Each call builds a fresh session event from source, so two requests never share one event.
     */
    fun createStreamRequest(trackData: ProtocolInfo): StartStreamRequest =
        StartStreamRequest(
            source.build(),
            converter(trackData.trackItem()),
            settings.createStorage(),
            RangesKt.e(1, 0)
        )

    /**
     * This differs from createStreamRequest only in taking createCache instead of createStorage.
     */
    fun createDownloadRequest(trackData: ProtocolInfo): StartDownloadRequest =
        StartDownloadRequest(
            source.build(),
            converter(trackData.trackItem()),
            settings.createCache(),
            RangesKt.e(1, 0)
        )
}
