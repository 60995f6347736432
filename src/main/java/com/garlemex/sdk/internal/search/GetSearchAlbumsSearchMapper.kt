package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchAlbumsQuery.Search2].
 */
class GetSearchAlbumsSearchMapper : ResponseFieldMapper<GetSearchAlbumsQuery.Search2> {
    /**
     * Search2 parsing is defined in its companion invoke; this only exposes it as a mapper.
     */
    override fun map(reader: ResponseReader) = GetSearchAlbumsQuery.Search2.map(reader)
}
