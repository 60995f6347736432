/*
 * Stateless bridge letting Apollo read the track-id query's Album2 through the generic mapper
 * interface.
 */
package com.garlemex.sdk.internal.albumtracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter for [GetAlbumTrackIdsQuery.Album2]: reads a [GetAlbumTrackIdsQuery.Album2]
 * from a [ResponseReader].
 */
class GetAlbumTracksAlbumFieldMapper : ResponseFieldMapper<GetAlbumTrackIdsQuery.Album2> {
    /**
     * All reading logic lives in the companion parse of Album2; each call reads afresh from the
     * given reader.
     */
    override fun map(reader: ResponseReader): GetAlbumTrackIdsQuery.Album2 {
        return GetAlbumTrackIdsQuery.Album2.Companion.parse(reader)
    }
}
