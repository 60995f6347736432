/*
 * Implements Apollo's ResponseFieldMapper for SearchArtistsQuery.Data by passing the reader to
 * Data.parse, and keeps no state of its own.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchArtistsQuery.Data].
 */
class SearchArtistsDataMapper : ResponseFieldMapper<SearchArtistsQuery.Data> {
    override fun map(reader: ResponseReader) = SearchArtistsQuery.Data.parse(reader)
}
