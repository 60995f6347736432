/*
 * Produces SearchPlaylistsQuery.Search2 from an Apollo ResponseReader by forwarding it to
 * Search2.map; the mapper itself stores nothing between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchPlaylistsQuery.Search2]
 */
class SearchPlaylistsSearchMapper : ResponseFieldMapper<SearchPlaylistsQuery.Search2> {

    override fun map(reader: ResponseReader): SearchPlaylistsQuery.Search2 {
        return SearchPlaylistsQuery.Search2.map(reader)
    }
}
