/*
 * Builds album search requests for paged loading. Each createRequest call wraps a new
 * GetSearchAlbumsQuery in an Apollo request that source runs. The selector walks
 * data.search.results.albums and yields null if any step is null. transform, by default
 * AlbumListMapper, turns the albums into search results.
 */
package com.garlemex.sdk.internal.graphql.albumquery

import com.garlemex.sdk.internal.net.page.PageRequestFactory
import com.garlemex.sdk.internal.net.search.SearchResult2
import com.garlemex.sdk.internal.d.task.TaskSource
import com.garlemex.sdk.internal.album.mapping.AlbumListMapper
import com.garlemex.sdk.internal.graphql.ApolloGraphQLApiCallConfig
import com.garlemex.sdk.internal.graphql.ApolloRequest2
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.search.GetSearchAlbumsQuery

internal class AlbumQuery(
    private val source: ApolloRunner,
    private val transform: (GetSearchAlbumsQuery.Albums) -> List<SearchResult2> =
        AlbumListMapper(),
) : PageRequestFactory {
    /**
     * limit is passed to the query as batchSize, so it sets how many albums one page asks for.
     */
    override fun createRequest(query: String, limit: Int): TaskSource =
        ApolloRequest2(
            config = ApolloGraphQLApiCallConfig(
                operation =
                QueryWrapper(
                    GetSearchAlbumsQuery(query = query, batchSize = limit),
                ) { data ->
                    data.search?.results?.albums
                },
                responseDataTransformer = transform,
            ),
            runner = source,
        )
}
