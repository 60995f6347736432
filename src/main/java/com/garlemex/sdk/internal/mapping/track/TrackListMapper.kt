/*
 * Flattens a track search page into SearchResult2 items by dropping edges with no node and passing
 * each remaining node's id and typename to the injected mapper. By default that mapper keeps only
 * nodes whose typename matches the track label.
 */
package com.garlemex.sdk.internal.mapping.track

import com.garlemex.sdk.internal.model.search.SearchResultEntity
import com.garlemex.sdk.internal.model.search.SearchResultMapper
import com.garlemex.sdk.internal.search.GetSearchTracksQuery
import com.garlemex.sdk.internal.net.search.SearchResult2
import com.garlemex.sdk.internal.net.search.SearchType2

internal class TrackListMapper(
    private val mapper: (SearchResultEntity) -> SearchResult2? = SearchResultMapper(SearchType2.TRACK)
) : Function1<GetSearchTracksQuery.Tracks2, List<SearchResult2>> {
    override fun invoke(entity: GetSearchTracksQuery.Tracks2): List<SearchResult2> {
        return entity.edges.mapNotNull { edge ->
            val node = edge.node ?: return@mapNotNull null
            mapper(SearchResultEntity(node.id, node.__typename))
        }
    }
}
