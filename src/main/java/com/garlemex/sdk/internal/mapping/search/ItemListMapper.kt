/*
 * Converts an artist search page into a list of SearchResult2 by walking its edges and dropping
 * edges without a node. Each remaining node's id and typename go through the per-entity mapper,
 * which by default keeps only artist-typed entries.
 */
package com.garlemex.sdk.internal.mapping.search

import com.garlemex.sdk.internal.model.search.SearchResultEntity
import com.garlemex.sdk.internal.model.search.SearchResultMapper
import com.garlemex.sdk.internal.search.SearchArtistsQuery
import com.garlemex.sdk.internal.net.search.SearchResult2
import com.garlemex.sdk.internal.net.search.SearchType2

internal class ItemListMapper(
    private val mapper: (SearchResultEntity) -> SearchResult2? = SearchResultMapper(SearchType2.ARTIST)
) : Function1<SearchArtistsQuery.Artists, List<SearchResult2>> {
    override fun invoke(entity: SearchArtistsQuery.Artists): List<SearchResult2> {
        return entity.edges.mapNotNull { edge ->
            val node = edge.node ?: return@mapNotNull null
            mapper(SearchResultEntity(node.id, node.typename))
        }
    }
}
