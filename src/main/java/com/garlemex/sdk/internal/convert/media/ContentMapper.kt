/*
 * Builds a DeliveryEvent body from a DetailedPlaybackError. The error details go through
 * sourceMapper and the content item goes through itemMapper, and the API version is fixed at
 * 1.0.1. Either default mapper can be replaced through the constructor.
 */
package com.garlemex.sdk.internal.convert.media

import com.garlemex.sdk.internal.logging.content.ContentItem
import com.garlemex.sdk.internal.logging.records.ErrorRecord
import com.garlemex.sdk.internal.analytics.eventlogs.DeliveryEvent
import com.garlemex.sdk.internal.core.model.Offline
import com.garlemex.sdk.internal.core.model.OfflineItem
import com.garlemex.sdk.internal.logging.events.DetailedPlaybackError

internal class ContentMapper(
    private val sourceMapper: (ErrorRecord) -> OfflineItem.OfflineItemRecord = SourceInfoMapper(),
    private val itemMapper: (ContentItem) -> Offline.OfflineRecord = ItemMapper()
) : (DetailedPlaybackError) -> DeliveryEvent {

    /**
     * Arguments are positional: the mapped details record, the mapped item record, then the
     * version constant.
     */
    fun convert(playbackError: DetailedPlaybackError) =
        DeliveryEvent.DeliveryBody(
            sourceMapper.invoke(playbackError.details),
            itemMapper.invoke(playbackError.item),
            DeliveryEvent.DeliveryBody.ApiVersion.VERSION_1_0_1
        )

    override fun invoke(playbackError: DetailedPlaybackError) =
        convert(playbackError)
}
