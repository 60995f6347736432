/*
 * Stateless bridge letting Apollo read the track-id query's Tracks2 page through the generic
 * mapper interface.
 */
package com.garlemex.sdk.internal.albumtracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter for [GetAlbumTrackIdsQuery.Tracks2]: reads a [GetAlbumTrackIdsQuery.Tracks2]
 * from a [ResponseReader].
 */
class GetAlbumTracksPageFieldMapper : ResponseFieldMapper<GetAlbumTrackIdsQuery.Tracks2> {
    /**
     * Forwards the reader to the companion parse of Tracks2; no state or caching is kept here.
     */
    override fun map(reader: ResponseReader): GetAlbumTrackIdsQuery.Tracks2 {
        return GetAlbumTrackIdsQuery.Tracks2.Companion.parse(reader)
    }
}
