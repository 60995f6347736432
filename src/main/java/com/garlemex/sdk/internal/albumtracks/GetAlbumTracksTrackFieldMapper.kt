/*
 * Stateless bridge exposing the fragment holder nested in Node as a ResponseFieldMapper for
 * reading a node's fragments.
 */
package com.garlemex.sdk.internal.albumtracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter for [GetAlbumTrackIdsQuery.Node.NodeFragments]: reads a
 * [GetAlbumTrackIdsQuery.Node.NodeFragments] from a [ResponseReader].
 */
class GetAlbumTracksTrackFieldMapper : ResponseFieldMapper<GetAlbumTrackIdsQuery.Node.NodeFragments> {
    /**
     * Forwards the reader unchanged to the companion parse of NodeFragments and returns its
     * result.
     */
    override fun map(reader: ResponseReader): GetAlbumTrackIdsQuery.Node.NodeFragments {
        return GetAlbumTrackIdsQuery.Node.NodeFragments.Companion.parse(reader)
    }
}
