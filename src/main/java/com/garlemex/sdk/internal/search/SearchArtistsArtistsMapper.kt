/*
 * Implements Apollo's ResponseFieldMapper for SearchArtistsQuery.Artists by passing the reader to
 * Artists.parse, and keeps no state of its own.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchArtistsQuery.Artists].
 */
class SearchArtistsArtistsMapper : ResponseFieldMapper<SearchArtistsQuery.Artists> {
    override fun map(reader: ResponseReader) = SearchArtistsQuery.Artists.parse(reader)
}
