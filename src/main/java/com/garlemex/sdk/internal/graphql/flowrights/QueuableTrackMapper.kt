package com.garlemex.sdk.internal.graphql.flowrights

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper instance for QueuableTrack; which fields are read, and in what order, is left to
 * QueuableTrack.map.
 */
class QueuableTrackMapper : ResponseFieldMapper<GetFlowTrackIdsWithRightsQuery.QueuableTrack> {
    override fun map(reader: ResponseReader): GetFlowTrackIdsWithRightsQuery.QueuableTrack {
        return GetFlowTrackIdsWithRightsQuery.QueuableTrack.map(reader)
    }
}
