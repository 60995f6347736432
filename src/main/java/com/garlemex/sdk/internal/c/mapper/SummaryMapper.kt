/*
 * Maps a delivery body into playback error records of two versions. Both run the body's error and
 * media through the same two mapping functions and take deviceNetwork from a new
 * NetworkEventFactory build on each call. The 101 form wraps the results in Error101 and Media101.
 */
package com.garlemex.sdk.internal.c.mapper

import com.garlemex.sdk.internal.analytics.eventlogs.DeliveryEvent
import com.garlemex.sdk.internal.core.model.Offline
import com.garlemex.sdk.internal.core.model.OfflineItem
import com.garlemex.sdk.internal.analytics.factory.NetworkEventFactory
import com.garlemex.sdk.internal.analytics.factory.PlaybackEventFactory
import com.garlemex.sdk.internal.mapping.OfflineItemMapper
import com.garlemex.sdk.internal.mapping.OfflineRecordMapper
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Error.Error100
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Error.Error101
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Media2.Media100
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Media2.Media101
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.PlaybackErrors100
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.PlaybackErrors101

internal class SummaryMapper private constructor(
        private val config: PlaybackEventFactory,
        private val store: NetworkEventFactory,
        private val typeMapper: (OfflineItem.OfflineItemRecord) -> Error100,
        private val levelMapper: (Offline.OfflineRecord) -> Media100
) {

    /**
     * With the primary constructor private, these two mapper instances are the only ones used, one
     * pair per SummaryMapper.
     */
    constructor(config: PlaybackEventFactory, store: NetworkEventFactory) : this(
            config,
            store,
            OfflineItemMapper(),
            OfflineRecordMapper()
    )

    /**
     * Takes its client section from buildTrackEvent.
     */
    fun toSummary(body: DeliveryEvent.DeliveryBody) = PlaybackErrors100(
            allOfRemoteClient = config.buildTrackEvent(),
            error = typeMapper(body.error),
            media = levelMapper(body.media),
            network = store.build().deviceNetwork
    )

    /**
     * Takes its client section from buildPlayEvent instead, with the same error and media mapping.
     */
    fun toSummaryDetail(body: DeliveryEvent.DeliveryBody) = PlaybackErrors101(
            allOfRemoteClient = config.buildPlayEvent(),
            error = Error101(typeMapper(body.error)),
            media = Media101(levelMapper(body.media)),
            network = store.build().deviceNetwork
    )
}
