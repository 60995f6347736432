/*
 * Produces SearchPlaylistsQuery.Edge from an Apollo ResponseReader by forwarding it to Edge.map;
 * the mapper itself stores nothing between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchPlaylistsQuery.Edge]
 */
class SearchPlaylistsEdgeMapper : ResponseFieldMapper<SearchPlaylistsQuery.Edge> {

    override fun map(reader: ResponseReader): SearchPlaylistsQuery.Edge {
        return SearchPlaylistsQuery.Edge.map(reader)
    }
}
