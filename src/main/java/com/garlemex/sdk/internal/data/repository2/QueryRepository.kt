/*
 * Serves paged track lists from two GraphQL queries, one returning full media details and one
 * returning track ids with rights. Each fetch method builds a PaginableApiCallExecutor from a
 * query factory, a pagination-info extractor and one of the injected mappers, then returns it as
 * the page loader without sending any request itself. The secondary constructor builds both
 * mappers from one date parser.
 */
package com.garlemex.sdk.internal.data.repository2

import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.data.mapper.ContributorListMapper
import com.garlemex.sdk.internal.data.mapper.ListMapper
import com.garlemex.sdk.internal.api.paging.PaginableApiCallExecutor
import com.garlemex.sdk.internal.api.paging.ApolloGraphQLResolvablePaginableApiCallConfig
import com.apollographql.apollo.api.Input
import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.graphql.tracklist.GetTrackMediaListQuery
import com.garlemex.sdk.internal.tracklist.TrackListIdsWithRightsQuery
import com.garlemex.sdk.internal.domain.media.Content2
import com.garlemex.sdk.internal.paging.PageLoader
import com.garlemex.sdk.internal.listsource.ListSource
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import java.util.Date

internal class QueryRepository(
    private val client: ApolloRunner,
    private val inputMapper: (GetTrackMediaListQuery.Tracks) -> List<Content2>,
    private val responseMapper: (TrackListIdsWithRightsQuery.Tracks2) -> List<RawTrackWithMediaRights>
) : ListSource {

    constructor(
        client: ApolloRunner,
        dateMapper: (Any?) -> Date?
    ) : this(client, ContributorListMapper(dateMapper), ListMapper.create(dateMapper))

    /**
     * trackIds is captured by the query factory, so each page request asks for the same ids and
     * differs only in its cursor and batch size.
     */
    override fun fetch(
        trackIds: List<String>
    ): PageLoader<*> {
        // The factory takes a page size and an untyped cursor, casts the cursor to Input<String>
        // without a check, and reduces each response to its tracks block. The second lambda reads
        // the pagination info from that block, and inputMapper turns the block into Content2
        // items.
        val executor = PaginableApiCallExecutor(
            ApolloGraphQLResolvablePaginableApiCallConfig(
                { limit: Int, start: Input<*> ->
                    @Suppress("UNCHECKED_CAST")
                    QueryWrapper(
                        GetTrackMediaListQuery(
                            trackIds = trackIds,
                            batchSize = limit,
                            cursor = start as Input<String>
                        )
                    ) { response: GetTrackMediaListQuery.Data ->
                        response.tracks
                    }
                },
                { it.pageInfo.fragments.paginationInformation },
                inputMapper
            ),
            client
        )
        return executor
    }

    override fun fetchAll(
        trackIds: List<String>
    ): PageLoader<*> {
        // Uses the same wiring as fetch, but with the ids-with-rights query and responseMapper, so
        // pages hold RawTrackWithMediaRights instead of full media details.
        val executor = PaginableApiCallExecutor(
            ApolloGraphQLResolvablePaginableApiCallConfig(
                { limit: Int, start: Input<*> ->
                    @Suppress("UNCHECKED_CAST")
                    QueryWrapper(
                        TrackListIdsWithRightsQuery(
                            trackIds = trackIds,
                            batchSize = limit,
                            cursor = start as Input<String>
                        )
                    ) { response: TrackListIdsWithRightsQuery.Data ->
                        response.tracks
                    }
                },
                { it.pageInfo.fragments.paginationInformation },
                responseMapper
            ),
            client
        )
        return executor
    }
}
