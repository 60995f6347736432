/*
 * Adapts the Fragments type nested in QueuableTrack of GetFlowTrackIdsWithRightsQuery to Apollo's
 * ResponseFieldMapper interface, so a ResponseReader can produce it.
 */
package com.garlemex.sdk.internal.graphql.flowrights

import com.garlemex.sdk.internal.e.flowrights.GetFlowTrackIdsWithRightsQuery
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QueuableTrackFragmentsMapper : ResponseFieldMapper<GetFlowTrackIdsWithRightsQuery.QueuableTrack.Fragments> {
    override fun map(reader: ResponseReader): GetFlowTrackIdsWithRightsQuery.QueuableTrack.Fragments {
        // Holds no state; construction is delegated entirely to the nested type's own invoke with
        // the same reader.
        return GetFlowTrackIdsWithRightsQuery.QueuableTrack.Fragments.invoke(reader)
    }
}
