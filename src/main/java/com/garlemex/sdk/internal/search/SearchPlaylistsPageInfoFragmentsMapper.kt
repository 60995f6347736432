/*
 * Produces the Fragments nested in SearchPlaylistsQuery.PageInfo2 from an Apollo ResponseReader by
 * forwarding it to Fragments.map; the mapper itself stores nothing between calls.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [SearchPlaylistsQuery.PageInfo2.Fragments]
 */
class SearchPlaylistsPageInfoFragmentsMapper : ResponseFieldMapper<SearchPlaylistsQuery.PageInfo2.Fragments> {

    override fun map(reader: ResponseReader): SearchPlaylistsQuery.PageInfo2.Fragments {
        return SearchPlaylistsQuery.PageInfo2.Fragments.map(reader)
    }
}
