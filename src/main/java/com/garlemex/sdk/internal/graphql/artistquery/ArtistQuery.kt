/*
 * Builds artist search requests for a cached request factory, in the same shape as album search.
 * Each call wraps a SearchArtistsQuery with the text, and with limit as batchSize. It selects
 * data.search.results.artists null-safely and hands that to transform, by default ItemListMapper.
 * The transform's result is typed Any?, not a list of SearchResult2.
 */
package com.garlemex.sdk.internal.graphql.artistquery

import com.garlemex.sdk.internal.net.cached.CachedRequestFactory
import com.garlemex.sdk.internal.d.task.TaskSource
import com.garlemex.sdk.internal.graphql.ApolloGraphQLApiCallConfig
import com.garlemex.sdk.internal.graphql.ApolloRequest2
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.search.SearchArtistsQuery
import com.garlemex.sdk.internal.mapping.search.ItemListMapper

internal class ArtistQuery(
    private val source: ApolloRunner,
    private val transform: (SearchArtistsQuery.Artists) -> Any? =
        ItemListMapper(),
) : CachedRequestFactory {
    override fun createRequest(query: String, limit: Int): TaskSource  =
        ApolloRequest2(
            config = ApolloGraphQLApiCallConfig(
                operation =
                QueryWrapper(
                    SearchArtistsQuery(query = query, batchSize = limit),
                ) { data ->
                    data.search?.results?.artists
                },
                responseDataTransformer = transform,
            ),
            runner = source,
        )
}
