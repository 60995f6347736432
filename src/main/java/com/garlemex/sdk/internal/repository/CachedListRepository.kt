/*
 * Builds, for a smart tracklist id, a GraphQL request that pulls the raw tracks out of the
 * response and maps each one to a RawTrack. The request is paired with the runner and handed back
 * as a TaskSource.
 */
package com.garlemex.sdk.internal.repository

import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.d.task.TaskSource
import com.garlemex.sdk.internal.data.rawtrack.ItemWrapperMapper
import com.garlemex.sdk.internal.graphql.ApolloGraphQLApiCallConfig
import com.garlemex.sdk.internal.graphql.ApolloRequest2
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.graphql2.GetSmartTracklistRawTracksQuery
import com.garlemex.sdk.internal.stringsource.StringSource
import com.garlemex.sdk.internal.track.RawTrack

internal class CachedListRepository(
    private val source: ApolloRunner,
    mapper: (GetSmartTracklistRawTracksQuery.RawTrack2) -> RawTrack
) : StringSource {
    private val mapper: (GetSmartTracklistRawTracksQuery.RawTrack2) -> RawTrack = mapper

    /**
     * Falls back to ItemWrapperMapper when no mapper is passed.
     */
    constructor(source: ApolloRunner) : this(source, ItemWrapperMapper())

    /**
     * The safe calls make the extractor yield null when smartTracklist or its rawTracks is absent.
     * Tracks that are present pass through mapper in their original order.
     */
    override fun fetch(id: String): TaskSource {
       return ApolloRequest2(
            ApolloGraphQLApiCallConfig(
                operation = QueryWrapper(
                    GetSmartTracklistRawTracksQuery(id),
                    { data -> data.smartTracklist?.rawTracks }
                ),
                responseDataTransformer = { response -> response.map { mapper(it) } }
            ),
            source
        )
    }
}
