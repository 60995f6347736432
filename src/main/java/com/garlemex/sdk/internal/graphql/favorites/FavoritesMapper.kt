/*
 * Maps a favorites object by calling GetFavoritesRawTracksQuery.Favorites2.parse, so its null
 * rules for rawTracks apply unchanged here too.
 */
package com.garlemex.sdk.internal.graphql.favorites

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FavoritesMapper : ResponseFieldMapper<GetFavoritesRawTracksQuery.Favorites2> {
    override fun map(responseReader: ResponseReader): GetFavoritesRawTracksQuery.Favorites2 =
        GetFavoritesRawTracksQuery.Favorites2.parse(responseReader)
}
