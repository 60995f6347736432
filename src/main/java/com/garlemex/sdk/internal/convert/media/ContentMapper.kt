package com.garlemex.sdk.internal.convert.media

import com.garlemex.sdk.internal.convert.content.ContentItem
import com.garlemex.sdk.internal.convert.error.ErrorRecord
import com.garlemex.sdk.internal.convert.event.DeliveryEvent
import com.garlemex.sdk.internal.convert.event.OfflineContent
import com.garlemex.sdk.internal.convert.event.OfflineError
import com.garlemex.sdk.internal.convert.playback.DetailedPlaybackError

/**
 * Builds one DeliveryEvent from a playback error's error record and content item. The defaults
 * supply SourceInfoMapper and ItemMapper.
 */
internal class ContentMapper(
    private val sourceMapper: (ErrorRecord) -> OfflineError.OfflineItemRecord = SourceInfoMapper(),
    private val itemMapper: (ContentItem) -> OfflineContent.OfflineRecord = ItemMapper()
) : (DetailedPlaybackError) -> DeliveryEvent {

    /**
     * Every event is stamped VERSION_1_0_1, whatever the input.
     */
    fun convert(playbackError: DetailedPlaybackError) =
        DeliveryEvent.Event(
            sourceMapper.invoke(playbackError.errorRecord),
            itemMapper.invoke(playbackError.contentItem),
            DeliveryEvent.Event.Version.VERSION_1_0_1
        )

    override fun invoke(playbackError: DetailedPlaybackError) =
        convert(playbackError)
}
