/*
 * Returns a paged loader of an artist's top tracks. Each page runs GetArtistTopTrackIdsQuery with
 * a batch size and cursor, the pagination info is read from the response's fragment, and the
 * mapper turns each page into RawTrackWithMediaRights.
 */
package com.garlemex.sdk.internal.e.repository.remote

import com.apollographql.apollo.api.Input
import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.e.mapping.lists.ListMapper
import com.garlemex.sdk.internal.api.paging.PaginableApiCallExecutor
import com.garlemex.sdk.internal.api.paging.ApolloGraphQLResolvablePaginableApiCallConfig
import com.garlemex.sdk.internal.audiobook.mapper.GetArtistTopTrackIdsQuery
import com.garlemex.sdk.internal.paging.PageLoader
import com.garlemex.sdk.internal.resultsource.ResultSource
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import java.util.Date

/**
 * Track source.
 */
internal class RemoteSearchRepository(
        private val api: ApolloRunner,
        private val mapper: (GetArtistTopTrackIdsQuery.TopTracks) -> List<RawTrackWithMediaRights>
) : ResultSource {

    /**
     * Lets callers supply only a date conversion function, and the page mapper is then built by
     * ListMapper.create.
     */
    constructor(mapper: (Any?) -> Date?, api: ApolloRunner)
            : this(api, ListMapper.create(mapper))


    /**
     * Each page request casts the untyped cursor to Input<String> for the query, which is an
     * unchecked generic cast. A response without an artist makes the selector return null.
     */
    override fun fetch(artistId: String): PageLoader<RawTrackWithMediaRights> =
            PaginableApiCallExecutor(ApolloGraphQLResolvablePaginableApiCallConfig(
                    { batchSize: Int, cursor: Input<*> ->
                        @Suppress("UNCHECKED_CAST")
                        QueryWrapper(GetArtistTopTrackIdsQuery(artistId, batchSize, cursor as Input<String>)) { data -> data.artist?.topTracks }
                    },

                    { response -> response.pageInfo.fragments.paginationInformation },

                    mapper), api)

}
