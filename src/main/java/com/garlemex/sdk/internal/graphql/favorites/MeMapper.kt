/*
 * Reads a Me object through GetFavoritesRawTracksQuery.Me.parse, so a null typename or favorites
 * throws exactly as there.
 */
package com.garlemex.sdk.internal.graphql.favorites

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MeMapper : ResponseFieldMapper<GetFavoritesRawTracksQuery.Me> {
    override fun map(responseReader: ResponseReader): GetFavoritesRawTracksQuery.Me =
        GetFavoritesRawTracksQuery.Me.parse(responseReader)
}
