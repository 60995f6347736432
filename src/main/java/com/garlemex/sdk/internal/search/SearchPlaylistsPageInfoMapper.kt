/*
 * Produces SearchPlaylistsQuery.PageInfo2 from an Apollo ResponseReader by forwarding it to
 * PageInfo2.map; the mapper itself stores nothing between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchPlaylistsQuery.PageInfo2]
 */
class SearchPlaylistsPageInfoMapper : ResponseFieldMapper<SearchPlaylistsQuery.PageInfo2> {

    override fun map(reader: ResponseReader): SearchPlaylistsQuery.PageInfo2 {
        return SearchPlaylistsQuery.PageInfo2.map(reader)
    }
}
