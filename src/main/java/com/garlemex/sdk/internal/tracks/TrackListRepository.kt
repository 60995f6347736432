/*
 * Fetches favorite tracks as a task source by reading me.favorites.rawTracks from a GraphQL
 * response and converting each entry with a TrackMapper that keeps only the track id.
 */
package com.garlemex.sdk.internal.tracks

import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.graphql.ApolloGraphQLApiCallConfig
import com.garlemex.sdk.internal.graphql.ApolloRequest2
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.graphql.favorites.GetFavoritesRawTracksQuery
import com.garlemex.sdk.internal.mapping4.TrackMapper
import com.garlemex.sdk.internal.singlesource.SingleTokenSource
import com.garlemex.sdk.internal.d.task.TaskSource

internal class TrackListRepository(
    private val load: ApolloRunner,
    private val lazy: Lazy<TrackMapper> = lazy { TrackMapper() },
):SingleTokenSource{
    override fun fetch(): TaskSource {
        return ApolloRequest2(ApolloGraphQLApiCallConfig(
            QueryWrapper(
                GetFavoritesRawTracksQuery(),
            ) {
                    it.me?.favorites?.rawTracks
            },
            responseDataTransformer = {
                val helper = lazy.value
                it.map(helper)
            }
        ),load)
    }

}
