package com.garlemex.sdk.internal.playlist.query

import com.garlemex.sdk.internal.net.batch.BatchRequestFactory
import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import com.garlemex.sdk.internal.d.task.TaskSource
import com.garlemex.sdk.internal.graphql.ApolloGraphQLApiCallConfig
import com.garlemex.sdk.internal.graphql.ApolloRequest2
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.gatekeeps.GatekeepsQuery
import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.song.mapping.SongListMapper

internal class PlaylistQuery(
    private val source: ApolloRunner,
    private val transform: (GatekeepsQuery.Gatekeeps) -> List<GateKeep> = SongListMapper(),
) : BatchRequestFactory {
    /**
     * Each call builds a fresh request for the names of the given gates (the gating list loader passes GateKeeps).
     * The selector picks data.gatekeeps, which transform then maps.
     */
    override fun createRequest(ids: List<Any>): TaskSource = ApolloRequest2(
        config = ApolloGraphQLApiCallConfig(
            operation =
            QueryWrapper(
                GatekeepsQuery(names = ids.map { (it as GateKeep).name }),
            ) { data ->
                data.gatekeeps
            },
            responseDataTransformer = transform,
        ),
        runner = source,
    )
}
