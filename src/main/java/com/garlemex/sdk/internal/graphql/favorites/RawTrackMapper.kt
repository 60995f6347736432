/*
 * Maps one favorite track by calling GetFavoritesRawTracksQuery.RawTrack2.parse, which requires
 * both typename and the custom ID.
 */
package com.garlemex.sdk.internal.graphql.favorites

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RawTrackMapper : ResponseFieldMapper<GetFavoritesRawTracksQuery.RawTrack2> {
    override fun map(responseReader: ResponseReader): GetFavoritesRawTracksQuery.RawTrack2 =
        GetFavoritesRawTracksQuery.RawTrack2.parse(responseReader)
}
