package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchArtistsQuery.Search2].
 */
class SearchArtistsSearchMapper : ResponseFieldMapper<SearchArtistsQuery.Search2> {
    /**
     * Search2 parsing is defined in its companion invoke; this only exposes it as a mapper.
     */
    override fun map(reader: ResponseReader) = SearchArtistsQuery.Search2.parse(reader)
}
