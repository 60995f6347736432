/*
 * Stateless bridge exposing the companion parse of GetAlbumTrackIdsQuery.PageInfo2 as a
 * ResponseFieldMapper.
 */
package com.garlemex.sdk.internal.albumtracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter for [GetAlbumTrackIdsQuery.PageInfo2]: reads a [GetAlbumTrackIdsQuery.PageInfo2]
 * from a [ResponseReader].
 */
class GetAlbumTracksAlbumMapperField : ResponseFieldMapper<GetAlbumTrackIdsQuery.PageInfo2> {
    /**
     * Nothing is cached here: every call hands the reader straight to PageInfo2's parser and
     * returns its result.
     */
    override fun map(reader: ResponseReader): GetAlbumTrackIdsQuery.PageInfo2 {
        return GetAlbumTrackIdsQuery.PageInfo2.Companion.parse(reader)
    }
}
