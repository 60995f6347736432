/*
 * Turns a favorites-query track into a RawTrack that keeps only its id; as a function type it can
 * be passed straight to map.
 */
package com.garlemex.sdk.internal.mapping4

import com.garlemex.sdk.internal.graphql.favorites.GetFavoritesRawTracksQuery
import com.garlemex.sdk.internal.track.RawTrack

internal class TrackMapper() :
    (GetFavoritesRawTracksQuery.RawTrack2) -> RawTrack {
    fun map(rawTrack: GetFavoritesRawTracksQuery.RawTrack2): RawTrack {
        return RawTrack(rawTrack.id)
    }

    override fun invoke(track: GetFavoritesRawTracksQuery.RawTrack2)
        = map(track)
}
