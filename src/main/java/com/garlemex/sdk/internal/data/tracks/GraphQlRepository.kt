/*
 * Serves track metadata over GraphQL as a GraphQlSource, building either a paged loader over many
 * track ids or a task for a single track. Both paths turn the cover description into a picture
 * request with variablesMapper, wrap a generated query in QueryWrapper together with a function
 * that picks the relevant part of the response, and hand that config and the client to an
 * executor. Paged results are mapped one page at a time by pageMapper; single results go through
 * mapper.
 */
package com.garlemex.sdk.internal.data.tracks

import com.garlemex.sdk.internal.graphql.ApolloGraphQLApiCallConfig
import com.garlemex.sdk.internal.graphql.ApolloRequest2
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.customtype.PictureRequest
import com.garlemex.sdk.internal.encodings.TrackMetadata
import com.garlemex.sdk.internal.api.paging.PaginableApiCallExecutor
import com.garlemex.sdk.internal.api.paging.ApolloGraphQLResolvablePaginableApiCallConfig
import com.apollographql.apollo.api.Input
import com.garlemex.sdk.internal.data.trackmapper.ItemsMapper
import com.garlemex.sdk.internal.data.trackmapper.ModelMapper
import com.garlemex.sdk.internal.data.trackmapper.VariablesMapper
import com.garlemex.sdk.internal.tracklist.GetTrackMetadataQuery
import com.garlemex.sdk.internal.tracklist.TrackListMetadataQuery
import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.net.cover.CoverDesc
import com.garlemex.sdk.internal.paging.PageLoader
import com.garlemex.sdk.internal.d.task.TaskSource
import com.garlemex.sdk.internal.domain.track.Query2
import com.garlemex.sdk.internal.domain.graphql.GraphQlSource

/**
 * The three mapper functions are injectable; the secondary constructor supplies ModelMapper,
 * ItemsMapper and VariablesMapper as defaults.
 */
internal class GraphQlRepository internal constructor(
        private val client: ApolloRunner,
        private val mapper: (TrackMetadata) -> Query2,
        private val pageMapper: (TrackListMetadataQuery.Tracks) -> List<Query2>,
        private val variablesMapper: (CoverDesc) -> PictureRequest,
) : GraphQlSource {

    /**
     * Creates a [GraphQlRepository] object with default internal behavior
     */
    constructor(client: ApolloRunner) : this(
            client = client,
            mapper = ModelMapper(),
            pageMapper = ItemsMapper(),
            variablesMapper = VariablesMapper()
    )

    /**
     * Returns a loader that rebuilds TrackListMetadataQuery for each page from the batch size and
     * end cursor it is given, reads pagination details from each page's pageInfo, and maps the
     * page's tracks with pageMapper. The cursor arrives as Input<*> and is cast unchecked to
     * Input<String>.
     */
    override fun createPageLoader(trackIds: List<String>, coverDesc: CoverDesc): PageLoader<*> {
        return PaginableApiCallExecutor(
                ApolloGraphQLResolvablePaginableApiCallConfig(
                        { batchSize: Int, endCursor: Input<*> ->
                            @Suppress("UNCHECKED_CAST")
                            QueryWrapper(
                                    TrackListMetadataQuery(
                                            trackIds = trackIds,
                                            coverPictureRequest = variablesMapper(coverDesc),
                                            batchSize = batchSize,
                                            cursor = endCursor as Input<String>
                                    ),
                                    TrackListMetadataQuery.Data::tracks
                            )
                        },
                        { it.pageInfo.fragments.paginationInformation },
                        pageMapper
                ),
                client
        )
    }

    /**
     * Returns a task for one track; the extractor yields null when the response has no track, and
     * otherwise passes the track's metadata fragment to mapper.
     */
    override fun createTaskSource(trackId: String, coverDesc: CoverDesc): TaskSource {
        return ApolloRequest2(
                ApolloGraphQLApiCallConfig(
                        QueryWrapper(
                                GetTrackMetadataQuery(
                                        trackId = trackId,
                                        coverPictureRequest = variablesMapper(coverDesc)
                                ),
                                { it.track?.fragments?.trackMetadata }
                        ),
                        mapper
                ),
                client
        )
    }
}
