/*
 * Builds a paged track search request. The query text and chunk size go into GetSearchTracksQuery,
 * the selector picks the tracks block out of the response, and TrackListMapper by default turns
 * that block into SearchResult2 items.
 */
package com.garlemex.sdk.internal.source.track

import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.graphql.ApolloGraphQLApiCallConfig
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.graphql.ApolloRequest2
import com.garlemex.sdk.internal.search.GetSearchTracksQuery
import com.garlemex.sdk.internal.mapping.track.TrackListMapper
import com.garlemex.sdk.internal.net.search.SearchResult2
import com.garlemex.sdk.internal.d.task.TaskSource
import com.garlemex.sdk.internal.net.chunk.ChunkRequestFactory

internal class TrackSearchSource(
    private val client: ApolloRunner,
    private val mapper: (GetSearchTracksQuery.Tracks2) -> List<SearchResult2> = TrackListMapper()
) : ChunkRequestFactory {
    /**
     * chunkSize is forwarded unchanged to the query, with no range check here.
     */
    override fun createRequest(query: String, chunkSize: Int): TaskSource {
        return ApolloRequest2(
            ApolloGraphQLApiCallConfig(
                QueryWrapper(
                    GetSearchTracksQuery(
                        query,
                        chunkSize
                    )
                ) {
                    // Yields null when the response has no search or results block.
                    it.search?.results?.tracks
                },
                mapper
            ), client
        )
    }

}
