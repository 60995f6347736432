/*
 * Adapts RawTrack2.fromReader to ResponseFieldMapper, turning a reader over one track object into
 * its typename and ID string.
 */
package com.garlemex.sdk.internal.graphql.favorites

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RawTrackFieldMapper : ResponseFieldMapper<GetUserFavoriteRawTracksQuery.RawTrack2> {
    override fun map(reader: ResponseReader): GetUserFavoriteRawTracksQuery.RawTrack2 =
        GetUserFavoriteRawTracksQuery.RawTrack2.fromReader(reader)
}
