/*
 * Exposes TrackFragment's own map function through Apollo's ResponseFieldMapper interface; the
 * mapper holds no state, so one instance can be reused.
 */
package com.garlemex.sdk.internal.graphql.flowconfig

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TrackFragmentMapper : ResponseFieldMapper<GetFlowConfigTrackIdsWithRightsQuery.TrackFragment> {
  override fun map(reader: ResponseReader): GetFlowConfigTrackIdsWithRightsQuery.TrackFragment =
    GetFlowConfigTrackIdsWithRightsQuery.TrackFragment.map(reader)
}
