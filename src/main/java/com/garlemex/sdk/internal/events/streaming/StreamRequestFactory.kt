/*
 * Builds the metrics counters for the start of a track stream or download from that track's
 * protocol info. Each call builds a fresh event from the session builder and converts the track
 * item into a metric. It also takes a new storage (stream) or cache (download) from the service
 * factory, so no two requests share these objects.
 */
package com.garlemex.sdk.internal.events.streaming

import com.garlemex.sdk.internal.events.converters.StreamInfoConverter
import com.garlemex.sdk.internal.events.playback.PlaybackEvent.ProtocolInfo
import com.garlemex.sdk.internal.events.playback.TrackData.TrackItem
import com.garlemex.sdk.internal.metrics2.MetricsCounter
import com.garlemex.sdk.internal.analytics.factory.ServiceFactory
import com.garlemex.sdk.internal.analytics.factory.SessionEventBuilder
import com.garlemex.sdk.internal.subschema.MetricSubSchema.SubSchemaMetric100

/**
 * This constructor is private, so the converter can only be the StreamInfoConverter that the
 * public constructor passes in.
 */
internal class StreamRequestFactory private constructor(
    private val source: SessionEventBuilder,
    private val settings: ServiceFactory,
    private val converter: (TrackItem) -> SubSchemaMetric100
) {

    constructor(
        playbackSessionHandler: SessionEventBuilder,
        settings: ServiceFactory
    ) : this(playbackSessionHandler, settings, StreamInfoConverter())

    fun createStreamRequest(trackData: ProtocolInfo): MetricsCounter.Counter100 =
        MetricsCounter.Counter100(
            source.build(),
            converter(trackData.trackItem),
            settings.createStorage(),
            1.coerceAtLeast(0)
        )

    /**
     * It differs from createStreamRequest only in the Counter101 type and in using
     * settings.createCache() in place of createStorage().
     */
    fun createDownloadRequest(trackData: ProtocolInfo): MetricsCounter.Counter101 =
        MetricsCounter.Counter101(
            source.build(),
            converter(trackData.trackItem),
            settings.createCache(),
            1.coerceAtLeast(0)
        )
}
