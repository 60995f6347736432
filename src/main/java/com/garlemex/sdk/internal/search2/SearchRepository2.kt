/*
 * Runs a flow-config track query for a search string and returns a task source whose transformer
 * maps each returned track with a row mapper, dropping rows that map to null. The secondary
 * constructor builds that mapper through ResultMapper.create from a date function.
 */
package com.garlemex.sdk.internal.search2

import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.flowconfig.GetFlowConfigTrackIdsWithRightsQuery
import com.garlemex.sdk.internal.graphql.ApolloGraphQLApiCallConfig
import com.garlemex.sdk.internal.graphql.ApolloRequest2
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.resultmapper.ResultMapper
import com.garlemex.sdk.internal.sourcewrap.SourceWrap
import com.garlemex.sdk.internal.d.task.TaskSource
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import java.util.Date

internal class SearchRepository2 (private val source: ApolloRunner,
                                  private val queryMapper: (
                                      track: GetFlowConfigTrackIdsWithRightsQuery.Track)->RawTrackWithMediaRights?)
    : SourceWrap{
    constructor(mapper: (Any?) -> Date?,
                source: ApolloRunner):this(source,ResultMapper.create(mapper))

    override fun fetch(query: String): TaskSource {
        return ApolloRequest2(
            config = ApolloGraphQLApiCallConfig(
                QueryWrapper(
                    GetFlowConfigTrackIdsWithRightsQuery(query),
                ) {
                        // Picks flowConfig.tracks, or null when flowConfig is absent. A
                        // ResultMapper turns rows without minimal queuable fields into null, so
                        // the mapped list can be shorter than this one.
                        it.flowConfig?.tracks
                },
                responseDataTransformer = {
                    it.mapNotNull(queryMapper)
                }
            ),
            runner = source
        )
    }


}
