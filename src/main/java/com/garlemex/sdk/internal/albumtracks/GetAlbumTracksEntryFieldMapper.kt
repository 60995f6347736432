/*
 * Stateless bridge exposing the fragment holder nested in PageInfo2 as a ResponseFieldMapper, so
 * page-info fragments can be read on their own.
 */
package com.garlemex.sdk.internal.albumtracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter for [GetAlbumTrackIdsQuery.PageInfo2.PageInfoFragments]: reads a
 * [GetAlbumTrackIdsQuery.PageInfo2.PageInfoFragments] from a [ResponseReader].
 */
class GetAlbumTracksEntryFieldMapper : ResponseFieldMapper<GetAlbumTrackIdsQuery.PageInfo2.PageInfoFragments> {
    /**
     * Forwards the reader unchanged to the companion parse of PageInfoFragments and returns its
     * result.
     */
    override fun map(reader: ResponseReader): GetAlbumTrackIdsQuery.PageInfo2.PageInfoFragments {
        return GetAlbumTrackIdsQuery.PageInfo2.PageInfoFragments.Companion.parse(reader)
    }
}
