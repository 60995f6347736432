/*
 * Turns one page of an artist's top tracks into RawTrackWithMediaRights by applying an injected
 * per-track mapper to each edge's node fragment. The create function builds that mapper from a
 * date function through ResultMapper.
 */
package com.garlemex.sdk.internal.e.mapping.lists

import com.garlemex.sdk.internal.encodings.MinimalQueuableTrackFields
import com.garlemex.sdk.internal.mapping3.ResultMapper
import com.garlemex.sdk.internal.audiobook.mapper.GetArtistTopTrackIdsQuery
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import java.util.Date

/**
 * page list mapper
 *
 */
internal class ListMapper(
        private val mapper: (MinimalQueuableTrackFields) -> RawTrackWithMediaRights?
) : (GetArtistTopTrackIdsQuery.TopTracks) -> List<RawTrackWithMediaRights> {

    override fun invoke(topTracks: GetArtistTopTrackIdsQuery.TopTracks): List<RawTrackWithMediaRights> = map(topTracks)

    fun map(topTracks: GetArtistTopTrackIdsQuery.TopTracks) : List<RawTrackWithMediaRights> {
        // Edges with a null node are dropped, and so are nodes the mapper returns null for, so the
        // result can be shorter than edges.
        return topTracks
                .edges
                .mapNotNull { topTracksEdge -> mapper((topTracksEdge.node ?: return@mapNotNull null).fragments.minimalQueuableTrackFields) }
    }

    companion object {
        fun create(mapper: (Any?) -> Date?): ListMapper {
            return ListMapper(mapper = ResultMapper.create(mapper))
        }
    }

}
