/*
 * Stateless bridge through which Apollo reaches the top-level Data of the track-id query.
 */
package com.garlemex.sdk.internal.albumtracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter for [GetAlbumTrackIdsQuery.Data]: reads a [GetAlbumTrackIdsQuery.Data]
 * from a [ResponseReader].
 */
class GetAlbumTracksDataFieldMapper : ResponseFieldMapper<GetAlbumTrackIdsQuery.Data> {
    /**
     * Delegates whole-response reading to the companion parse of Data; this class keeps no state.
     */
    override fun map(reader: ResponseReader): GetAlbumTrackIdsQuery.Data {
        return GetAlbumTrackIdsQuery.Data.Companion.parse(reader)
    }
}
