/*
 * Adapts User2.fromReader to ResponseFieldMapper, turning a reader over one user object into its
 * typename, ID and favorites.
 */
package com.garlemex.sdk.internal.graphql.favorites

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserFieldMapper : ResponseFieldMapper<GetUserFavoriteRawTracksQuery.User2> {
    override fun map(reader: ResponseReader): GetUserFavoriteRawTracksQuery.User2 =
        GetUserFavoriteRawTracksQuery.User2.fromReader(reader)
}
