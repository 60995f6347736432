/*
 * Produces SearchPlaylistsQuery.Playlists from an Apollo ResponseReader by forwarding it to
 * Playlists.map; the mapper itself stores nothing between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchPlaylistsQuery.Playlists]
 */
class SearchPlaylistsPlaylistsMapper : ResponseFieldMapper<SearchPlaylistsQuery.Playlists> {

    override fun map(reader: ResponseReader): SearchPlaylistsQuery.Playlists {
        return SearchPlaylistsQuery.Playlists.map(reader)
    }
}
