/*
 * Adapts Data.fromReader to Apollo's ResponseFieldMapper interface, so that a reader over the
 * response root produces a Data object.
 */
package com.garlemex.sdk.internal.graphql.favorites

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<GetUserFavoriteRawTracksQuery.Data> {
    override fun map(reader: ResponseReader): GetUserFavoriteRawTracksQuery.Data =
        GetUserFavoriteRawTracksQuery.Data.fromReader(reader)
}
