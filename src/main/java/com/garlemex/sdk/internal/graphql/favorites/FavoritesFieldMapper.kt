/*
 * Adapts Favorites2.fromReader to Apollo's ResponseFieldMapper, turning a reader over one
 * favorites object into its typename and raw-track list.
 */
package com.garlemex.sdk.internal.graphql.favorites

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FavoritesFieldMapper : ResponseFieldMapper<GetUserFavoriteRawTracksQuery.Favorites2> {
    override fun map(reader: ResponseReader): GetUserFavoriteRawTracksQuery.Favorites2 =
        GetUserFavoriteRawTracksQuery.Favorites2.fromReader(reader)
}
