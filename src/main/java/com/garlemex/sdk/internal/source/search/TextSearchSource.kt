/*
 * Builds a one-shot top-result search request for a text query. It runs SearchTopResultQuery on
 * the shared ApolloRunner and, by default, hands the selected content to an EntityMapper.
 */
package com.garlemex.sdk.internal.source.search

import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.mapping.entity.EntityMapper
import com.garlemex.sdk.internal.graphql.ApolloGraphQLApiCallConfig
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.graphql.ApolloRequest2
import com.garlemex.sdk.internal.search.SearchTopResultQuery
import com.garlemex.sdk.internal.net.search.SearchResult2
import com.garlemex.sdk.internal.d.task.TaskSource
import com.garlemex.sdk.internal.net.query.QueryRequestFactory

internal class TextSearchSource(
    private val client: ApolloRunner,
    private val mapper: (SearchTopResultQuery.Content2) -> SearchResult2? = EntityMapper()
) : QueryRequestFactory {
    override fun createRequest(query: String): TaskSource {
        return ApolloRequest2(
            ApolloGraphQLApiCallConfig(
                QueryWrapper(SearchTopResultQuery(query)) {
                    // The ?. chain yields null when search, topResult or content is absent, rather
                    // than throwing.
                    it.search?.topResult?.content
                },
                mapper
            ), client
        )
    }
}
