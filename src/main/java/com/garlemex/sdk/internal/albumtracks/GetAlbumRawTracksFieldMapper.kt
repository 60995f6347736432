/*
 * Mapper returned by GetAlbumRawTracksQuery.responseFieldMapper, so Apollo reaches the raw-tracks
 * Data through it.
 */
package com.garlemex.sdk.internal.albumtracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter for [GetAlbumRawTracksQuery.Data]: reads a [GetAlbumRawTracksQuery.Data]
 * from a [ResponseReader].
 */
class GetAlbumRawTracksFieldMapper : ResponseFieldMapper<GetAlbumRawTracksQuery.Data> {
    /**
     * Reads the album object, then its typename and its list of track ids, through AlbumMapper.
     */
    override fun map(reader: ResponseReader): GetAlbumRawTracksQuery.Data {
        return GetAlbumRawTracksQuery.Data.DataMapper.map(reader)
    }
}
