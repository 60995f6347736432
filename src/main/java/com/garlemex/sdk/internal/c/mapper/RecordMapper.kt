/*
 * Turns a media response body into media request error records of three versions. Every version
 * maps the error, media and request parts with the same three functions and takes only
 * deviceNetwork from a fresh NetworkEventFactory build. The 201 and 210 forms then wrap those
 * 200-shaped parts in their own version wrappers. The versions differ in which
 * PlaybackEventFactory method supplies the client section.
 */
package com.garlemex.sdk.internal.c.mapper

import com.garlemex.sdk.internal.analytics.eventlogs.ConnectionEvent
import com.garlemex.sdk.internal.core.records.ContentItemInfo
import com.garlemex.sdk.internal.core.records.MediaErrorInfo
import com.garlemex.sdk.internal.analytics.factory.NetworkEventFactory
import com.garlemex.sdk.internal.analytics.factory.PlaybackEventFactory
import com.garlemex.sdk.internal.mapping.ContentItemMapper
import com.garlemex.sdk.internal.mapping.JsonResponseParser
import com.garlemex.sdk.internal.mapping.MediaErrorMapper
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Error.Error200
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Error.Error201
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Error.Error210
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Media.Media200
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Media.Media201
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Media.Media210
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.MediaRequest.MediaRequest200
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.MediaRequest.MediaRequest201
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.MediaRequest.MediaRequest210
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.MediaRequestErrors200
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.MediaRequestErrors201
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.MediaRequestErrors210

/**
 * urlMapper parses the raw request text and may return null, which leaves the request field of the
 * record null.
 */
internal class RecordMapper private constructor(
        private val config: PlaybackEventFactory,
        private val store: NetworkEventFactory,
        private val typeMapper: (MediaErrorInfo.MediaErrorRecord) -> Error200,
        private val levelMapper: (ContentItemInfo.ContentItemRecord) -> Media200,
        private val urlMapper: (String) -> MediaRequest200?
) {

    constructor(config: PlaybackEventFactory, store: NetworkEventFactory) : this(
            config,
            store,
            MediaErrorMapper(),
            ContentItemMapper(),
            JsonResponseParser()
    )

    /**
     * Uses buildTrackEvent for the client section. The request is null both when the body has none
     * and when urlMapper yields null; response is copied unchanged.
     */
    fun toTrack(body: ConnectionEvent.MediaResponseBody) = MediaRequestErrors200(
            allOfRemoteClient = config.buildTrackEvent(),
            error = typeMapper(body.error),
            media = levelMapper(body.media),
            network = store.build().deviceNetwork,
            request = body.request?.let { urlMapper(it) },
            response = body.response
    )

    /**
     * Uses buildPlayEvent. The chained lets skip MediaRequest201 whenever parsing gave null, so
     * that wrapper never holds a null request.
     */
    fun toAlbum(body: ConnectionEvent.MediaResponseBody) = MediaRequestErrors201(
            allOfRemoteClient = config.buildPlayEvent(),
            error = Error201(typeMapper(body.error)),
            media = Media201(levelMapper(body.media)),
            network = store.build().deviceNetwork,
            request = body.request?.let { urlMapper(it) }?.let { MediaRequest201(it) },
            response = body.response
    )

    /**
     * Same as toAlbum, but with buildAdEvent and the 210 wrappers.
     */
    fun toArtist(body: ConnectionEvent.MediaResponseBody) = MediaRequestErrors210(
            allOfRemoteClient = config.buildAdEvent(),
            error = Error210(typeMapper(body.error)),
            media = Media210(levelMapper(body.media)),
            network = store.build().deviceNetwork,
            request = body.request?.let { urlMapper(it) }?.let { MediaRequest210(it) },
            response = body.response
    )

}
