/*
 * Implements Apollo's ResponseFieldMapper for SearchArtistsQuery.PageInfo2 by passing the reader
 * to PageInfo2.parse, and keeps no state of its own.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchArtistsQuery.PageInfo2].
 */
class SearchArtistsPageInfoMapper : ResponseFieldMapper<SearchArtistsQuery.PageInfo2> {
    override fun map(reader: ResponseReader) = SearchArtistsQuery.PageInfo2.parse(reader)
}
