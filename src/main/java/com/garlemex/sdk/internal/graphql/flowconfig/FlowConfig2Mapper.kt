/*
 * Wraps FlowConfig2's own map function as an Apollo ResponseFieldMapper, so code expecting a
 * mapper object can parse that response section.
 */
package com.garlemex.sdk.internal.graphql.flowconfig

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FlowConfig2Mapper : ResponseFieldMapper<GetFlowConfigTrackIdsWithRightsQuery.FlowConfig2> {
  override fun map(reader: ResponseReader): GetFlowConfigTrackIdsWithRightsQuery.FlowConfig2 =
    GetFlowConfigTrackIdsWithRightsQuery.FlowConfig2.map(reader)
}
