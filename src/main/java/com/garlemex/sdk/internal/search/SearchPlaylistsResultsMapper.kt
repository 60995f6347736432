/*
 * Produces SearchPlaylistsQuery.Results from an Apollo ResponseReader by forwarding it to
 * Results.map; the mapper itself stores nothing between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchPlaylistsQuery.Results]
 */
class SearchPlaylistsResultsMapper : ResponseFieldMapper<SearchPlaylistsQuery.Results> {

    override fun map(reader: ResponseReader): SearchPlaylistsQuery.Results {
        return SearchPlaylistsQuery.Results.map(reader)
    }
}
