/*
 * Gives the nested TrackFragment.TrackFragments type an Apollo ResponseFieldMapper by forwarding
 * the reader, unchanged, to that type's own map function and returning its result.
 */
package com.garlemex.sdk.internal.graphql.flowconfig

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TrackFragmentsMapper :
  ResponseFieldMapper<GetFlowConfigTrackIdsWithRightsQuery.TrackFragment.TrackFragments> {
  override fun map(reader: ResponseReader): GetFlowConfigTrackIdsWithRightsQuery.TrackFragment.TrackFragments =
    GetFlowConfigTrackIdsWithRightsQuery.TrackFragment.TrackFragments.map(reader)
}
