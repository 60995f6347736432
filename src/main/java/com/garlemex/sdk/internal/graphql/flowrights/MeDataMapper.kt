/*
 * Adapts the MeData type of GetFlowTrackIdsWithRightsQuery to Apollo's ResponseFieldMapper
 * interface, so a ResponseReader can produce it.
 */
package com.garlemex.sdk.internal.graphql.flowrights

import com.garlemex.sdk.internal.e.flowrights.GetFlowTrackIdsWithRightsQuery
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MeDataMapper : ResponseFieldMapper<GetFlowTrackIdsWithRightsQuery.MeData> {
    override fun map(reader: ResponseReader): GetFlowTrackIdsWithRightsQuery.MeData {
        // Holds no state; construction is delegated entirely to the type's own invoke with the
        // same reader.
        return GetFlowTrackIdsWithRightsQuery.MeData.invoke(reader)
    }
}
