/*
 * Feeds the whole reply to GetFavoritesRawTracksQuery.Data.parse; the query's responseFieldMapper
 * returns a new instance of this mapper.
 */
package com.garlemex.sdk.internal.graphql.favorites

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QueryDataMapper : ResponseFieldMapper<GetFavoritesRawTracksQuery.Data> {
    override fun map(responseReader: ResponseReader): GetFavoritesRawTracksQuery.Data =
        GetFavoritesRawTracksQuery.Data.parse(responseReader)
}
