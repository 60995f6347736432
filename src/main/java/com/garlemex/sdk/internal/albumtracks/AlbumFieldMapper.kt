/*
 * Lets Apollo read the raw-tracks query's Album through the generic ResponseFieldMapper interface,
 * with no state of its own.
 */
package com.garlemex.sdk.internal.albumtracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter for [GetAlbumRawTracksQuery.Album]: reads a [GetAlbumRawTracksQuery.Album]
 * from a [ResponseReader].
 */
class AlbumFieldMapper : ResponseFieldMapper<GetAlbumRawTracksQuery.Album> {
    /**
     * Delegates to AlbumMapper.map, which throws if __typename, rawTracks or any track id is null.
     */
    override fun map(reader: ResponseReader): GetAlbumRawTracksQuery.Album {
        return GetAlbumRawTracksQuery.Album.AlbumMapper.map(reader)
    }
}
