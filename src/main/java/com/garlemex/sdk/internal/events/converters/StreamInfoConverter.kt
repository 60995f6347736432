package com.garlemex.sdk.internal.events.converters

import com.garlemex.sdk.internal.events.playback.TrackData.TrackItem
import com.garlemex.sdk.internal.subschema.MetricSubSchema.SubSchemaMetric100

/**
 * [StreamInfoConverter] is a [Function] implementation, converting an [TrackItem] as a [Metric].
 *
 * This implementation is the default converter used for the [StartStreamRequest] and [StartDownloadRequest] requests.
 */
class StreamInfoConverter : (TrackItem) -> SubSchemaMetric100 {
    /**
     * Copies name and value unchanged into the Metric, in that order.
     */
    override fun invoke(trackItem: TrackItem): SubSchemaMetric100 =
        SubSchemaMetric100(trackItem.name, trackItem.value)
}
