/*
 * Converts play-log entries into stream records of two versions by copying the plain fields and
 * passing each nested part through its own mapping function. Both conversions fetch a client
 * section from the PlaybackEventFactory on every call, and the PlayLog100 path also asks the
 * NetworkEventFactory for device network data. Optional lists and objects are mapped only when
 * present, and a missing stream id is filled from idFactory.
 */
package com.garlemex.sdk.internal.c.mapper

import com.garlemex.sdk.internal.analytics.factory.NetworkEventFactory
import com.garlemex.sdk.internal.analytics.factory.PlaybackEventFactory
import com.garlemex.sdk.internal.mediaerrors.Stream
import com.garlemex.sdk.internal.mediaerrors.Stream.Stream100
import com.garlemex.sdk.internal.mediaerrors.Stream.Stream110
import com.garlemex.sdk.internal.mediaerrors.Stream.StreamContext.StreamContext100
import com.garlemex.sdk.internal.mediaerrors.Stream.StreamContext.StreamContext110
import com.garlemex.sdk.internal.mapper.playback.PlaybackItemMapper
import com.garlemex.sdk.internal.mapper.playback.QueueItemMapper
import com.garlemex.sdk.internal.mapper.playback.SourceItemMapper
import com.garlemex.sdk.internal.analytics.player.PlayerState2
import com.garlemex.sdk.internal.linkeddevice.LinkedDevice
import com.garlemex.sdk.internal.media2.Media2
import com.garlemex.sdk.internal.playlog2.StreamContext
import com.garlemex.sdk.internal.playlog2.PlayLog
import com.garlemex.sdk.internal.playlog2.PlayLog.PlayLog100
import com.garlemex.sdk.internal.playlog2.PlayLog.PlayLog110
import com.garlemex.sdk.internal.mapper.radio.RadioItemMapper
import com.garlemex.sdk.internal.mapper.radio.RadioTypeMapper
import com.garlemex.sdk.internal.mapper.radio.UnsupportedRadioItemMapper
import com.garlemex.sdk.internal.subschemas.SubSchemaLinkedDevice
import com.garlemex.sdk.internal.subschemas.SubSchemaMedia
import com.garlemex.sdk.internal.subschemas.SubSchemaPlayer
import java.util.UUID

/**
 * Each mapping field is a plain function type, so any object with a matching invoke can fill it.
 * Because this constructor is private, the secondary constructor's defaults are the only wiring in
 * use.
 */
internal class DetailMapper private constructor(
        private val config: PlaybackEventFactory,
        private val store: NetworkEventFactory,
        private val typeMapper: (StreamContext.StreamContext100) -> StreamContext100,
        private val levelMapper: (StreamContext.StreamContext110) -> StreamContext110,
        private val labelMapper: (Media2.Media100) -> SubSchemaMedia.SubSchemaMedia100,
        private val kindMapper: (PlayLog.ListenType) -> Stream.ListenType,
        private val itemMapper: (LinkedDevice.LinkedDevice100) -> SubSchemaLinkedDevice.SubSchemaLinkedDevice100,
        private val statusMapper: (PlayerState2.Player100) -> SubSchemaPlayer.SubSchemaPlayer100,
        private val idFactory: () -> String
) {

    /**
     * Each mapper instance is created once per DetailMapper and reused for every log. The id
     * lambda returns a fresh random UUID string on each call.
     */
    constructor(config: PlaybackEventFactory, store: NetworkEventFactory) : this(
            config,
            store,
            RadioItemMapper(),
            UnsupportedRadioItemMapper(),
            SourceItemMapper(),
            RadioTypeMapper(),
            PlaybackItemMapper(),
            QueueItemMapper(),
            { UUID.randomUUID().toString() }
    )

    /**
     * Builds the Stream110 record with a client section from buildAdEvent and no device network
     * field. A log whose linkedDevices or player is null yields null there, not an empty list,
     * while an empty list maps to an empty list. Converting the same id-less log twice gives two
     * different stream ids.
     */
    fun toFullRecord(playLog: PlayLog110) = Stream110(
            remoteClient = config.buildAdEvent(),
            createdAtInSeconds = playLog.createdAtInSeconds,
            streamContext = levelMapper(playLog.streamContext),
            media = labelMapper(playLog.media),
            isRestricted = playLog.isRestricted,
            isSynchronized = playLog.isSynchronized,
            listeningDurationInSeconds = playLog.listeningDurationInSeconds,
            listenType = kindMapper(playLog.listenType),
            linkedDevices = playLog.linkedDevices?.map { itemMapper(it) },
            player = playLog.player?.let { statusMapper(it) },
            linkedIncident = playLog.linkedIncident,
            // a random id stands in when the log carries no stream id
            streamId = playLog.streamId ?: idFactory(),
            streamSessionId = playLog.streamSessionId
    )

    /**
     * Builds the Stream100 record. Unlike toFullRecord, it takes the client section from
     * buildPlayEvent, adds deviceNetwork from store.build(), and maps the stream context with
     * typeMapper instead of levelMapper. Nullable parts follow the same rules.
     */
    fun toRecord(playLog: PlayLog100) = Stream100(
            remoteClient = config.buildPlayEvent(),
            deviceNetwork = store.build(),
            createdAtInSeconds = playLog.createdAtInSeconds,
            streamContext = typeMapper(playLog.streamContext),
            media = labelMapper(playLog.media),
            isRestricted = playLog.isRestricted,
            isSynchronized = playLog.isSynchronized,
            listeningDurationInSeconds = playLog.listeningDurationInSeconds,
            listenType = kindMapper(playLog.listenType),
            linkedDevices = playLog.linkedDevices?.map { itemMapper(it) },
            player = playLog.player?.let { statusMapper(it) },
            linkedIncident = playLog.linkedIncident,
            // a random id stands in when the log carries no stream id
            streamId = playLog.streamId ?: idFactory(),
            streamSessionId = playLog.streamSessionId
    )
}
