package com.garlemex.sdk.internal.c.mapper

import com.garlemex.sdk.internal.analytics.eventlogs.DeliveryEvent
import com.garlemex.sdk.internal.analytics.factory.NetworkEventFactory
import com.garlemex.sdk.internal.analytics.factory.PlaybackEventFactory
import com.garlemex.sdk.internal.mapping.OfflineItemMapper
import com.garlemex.sdk.internal.mapping.OfflineRecordMapper
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Error.Error100
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Error.Error101
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Media.Media100
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Media.Media101
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.PlaybackErrors100
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.PlaybackErrors101

/**
 * Works like RecordMapper but has no request or response fields. The public constructor supplies
 * the default mappers.
 */
class SummaryMapper private constructor(
        private val config: PlaybackEventFactory,
        private val store: NetworkEventFactory,
        private val typeMapper: (DeliveryEvent.OfflineError) -> Error100,
        private val levelMapper: (DeliveryEvent.OfflineRecord) -> Media100
) {

    constructor(config: PlaybackEventFactory, store: NetworkEventFactory) : this(
            config,
            store,
            OfflineItemMapper(),
            OfflineRecordMapper()
    )

    /**
     * store.build() runs on every call, and only its deviceNetwork is kept.
     */
    fun toSummary(body: DeliveryEvent.DeliveryBody) = PlaybackErrors100(
            remoteClient = config.buildTrackEvent(),
            error = typeMapper(body.error),
            media = levelMapper(body.media),
            deviceNetwork = store.build().deviceNetwork
    )

    /**
     * Uses buildPlayEvent instead of buildTrackEvent and wraps the mapped error and media in the
     * 101 types.
     */
    fun toSummaryDetail(body: DeliveryEvent.DeliveryBody) = PlaybackErrors101(
            remoteClient = config.buildPlayEvent(),
            error = Error101(typeMapper(body.error)),
            media = Media101(levelMapper(body.media)),
            deviceNetwork = store.build().deviceNetwork
    )
}
