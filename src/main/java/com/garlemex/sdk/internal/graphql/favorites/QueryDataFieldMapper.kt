/*
 * Adapts Data.fromReader to ResponseFieldMapper. An instance of this class is what the query's
 * responseFieldMapper() returns for parsing the response root.
 */
package com.garlemex.sdk.internal.graphql.favorites

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QueryDataFieldMapper : ResponseFieldMapper<GetUserFavoriteRawTracksQuery.Data> {
    override fun map(reader: ResponseReader): GetUserFavoriteRawTracksQuery.Data =
        GetUserFavoriteRawTracksQuery.Data.fromReader(reader)
}
