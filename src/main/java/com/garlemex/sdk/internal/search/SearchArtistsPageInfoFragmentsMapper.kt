package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchArtistsQuery.PageInfo2.Fragments].
 */
class SearchArtistsPageInfoFragmentsMapper : ResponseFieldMapper<SearchArtistsQuery.PageInfo2.Fragments> {
    /**
     * Fragments parsing stays in the companion invoke; this class only adapts it to
     * ResponseFieldMapper.
     */
    override fun map(reader: ResponseReader) = SearchArtistsQuery.PageInfo2.Fragments.parse(reader)
}
