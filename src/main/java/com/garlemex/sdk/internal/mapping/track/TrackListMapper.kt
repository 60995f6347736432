package com.garlemex.sdk.internal.mapping.track

import com.garlemex.sdk.internal.model.search.SearchResultEntity
import com.garlemex.sdk.internal.model.search.SearchResultMapper
import com.garlemex.sdk.internal.search.GetSearchTracksQuery
import com.garlemex.sdk.internal.domain.search.SearchResult
import com.garlemex.sdk.internal.domain.search.SearchType

internal class TrackListMapper(
    private val mapper: (SearchResultEntity) -> SearchResult? = SearchResultMapper(SearchType.TRACK)
) : Function1<GetSearchTracksQuery.Tracks, List<SearchResult>> {
    override fun invoke(entity: GetSearchTracksQuery.Tracks): List<SearchResult> {
        // Null nodes and nodes whose typename is not the track label are dropped, and the
        // remaining edges keep their order.
        return entity.edges.mapNotNull { edge ->
            val node = edge.node ?: return@mapNotNull null
            val result = mapper(SearchResultEntity(node.id, node.typename))

            result
        }
    }
}
