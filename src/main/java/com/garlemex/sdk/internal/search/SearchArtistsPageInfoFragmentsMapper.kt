/*
 * Implements Apollo's ResponseFieldMapper for the top-level SearchArtistsQuery.Fragments by
 * passing the reader to Fragments.parse, keeping no state of its own.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchArtistsQuery.Fragments].
 */
class SearchArtistsPageInfoFragmentsMapper : ResponseFieldMapper<SearchArtistsQuery.Fragments> {
    override fun map(reader: ResponseReader) = SearchArtistsQuery.Fragments.parse(reader)
}
