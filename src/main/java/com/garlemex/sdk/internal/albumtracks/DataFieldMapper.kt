/*
 * Stateless bridge from ResponseFieldMapper to the DataMapper companion nested in the raw-tracks
 * query.
 */
package com.garlemex.sdk.internal.albumtracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter for [GetAlbumRawTracksQuery.Data]: reads a [GetAlbumRawTracksQuery.Data]
 * from a [ResponseReader].
 */
class DataFieldMapper : ResponseFieldMapper<GetAlbumRawTracksQuery.Data> {
    /**
     * Gives the same result as GetAlbumRawTracksFieldMapper.map, since both call DataMapper.map;
     * Data.album may be null because that field is declared optional.
     */
    override fun map(reader: ResponseReader): GetAlbumRawTracksQuery.Data {
        return GetAlbumRawTracksQuery.Data.DataMapper.map(reader)
    }
}
