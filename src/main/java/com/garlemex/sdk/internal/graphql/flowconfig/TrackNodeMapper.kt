/*
 * Lets Apollo read a TrackNode through the ResponseFieldMapper interface; map adds no logic and
 * returns whatever TrackNode.map builds from the reader.
 */
package com.garlemex.sdk.internal.graphql.flowconfig

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TrackNodeMapper : ResponseFieldMapper<GetFlowConfigTrackIdsWithRightsQuery.TrackNode> {
  override fun map(reader: ResponseReader): GetFlowConfigTrackIdsWithRightsQuery.TrackNode =
    GetFlowConfigTrackIdsWithRightsQuery.TrackNode.map(reader)
}
