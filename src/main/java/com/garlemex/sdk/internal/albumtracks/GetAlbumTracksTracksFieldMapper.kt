/*
 * Stateless bridge letting Apollo read one Node of the track-id query through the generic mapper
 * interface.
 */
package com.garlemex.sdk.internal.albumtracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter for [GetAlbumTrackIdsQuery.Node]: reads a [GetAlbumTrackIdsQuery.Node]
 * from a [ResponseReader].
 */
class GetAlbumTracksTracksFieldMapper : ResponseFieldMapper<GetAlbumTrackIdsQuery.Node> {
    /**
     * Each call parses a single node from the given reader via the companion parse of Node.
     */
    override fun map(reader: ResponseReader): GetAlbumTrackIdsQuery.Node {
        return GetAlbumTrackIdsQuery.Node.Companion.parse(reader)
    }
}
