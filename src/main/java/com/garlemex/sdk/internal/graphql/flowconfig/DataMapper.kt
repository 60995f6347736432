/*
 * Adapts the query's Data type to Apollo's ResponseFieldMapper interface by passing the reader
 * straight to Data's own map function.
 */
package com.garlemex.sdk.internal.graphql.flowconfig

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DataMapper : ResponseFieldMapper<GetFlowConfigTrackIdsWithRightsQuery.Data> {
  override fun map(reader: ResponseReader): GetFlowConfigTrackIdsWithRightsQuery.Data =
    GetFlowConfigTrackIdsWithRightsQuery.Data.map(reader)
}
