/*
 * Stateless bridge letting Apollo read one Edge of the track-id query through the generic mapper
 * interface.
 */
package com.garlemex.sdk.internal.albumtracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter for [GetAlbumTrackIdsQuery.Edge]: reads a [GetAlbumTrackIdsQuery.Edge]
 * from a [ResponseReader].
 */
class GetAlbumTracksItemFieldMapper : ResponseFieldMapper<GetAlbumTrackIdsQuery.Edge> {
    /**
     * Each call parses a single edge from the given reader via the companion parse of Edge.
     */
    override fun map(reader: ResponseReader): GetAlbumTrackIdsQuery.Edge {
        return GetAlbumTrackIdsQuery.Edge.Companion.parse(reader)
    }
}
