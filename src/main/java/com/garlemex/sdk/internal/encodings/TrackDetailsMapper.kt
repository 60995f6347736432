package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses MinimalQueuableTrackFields.Media2 by delegating to its companion's fromResponse.
 */
class TrackDetailsMapper : ResponseFieldMapper<MinimalQueuableTrackFields.Media2> {
    override fun map(reader: ResponseReader): MinimalQueuableTrackFields.Media2 {
        return MinimalQueuableTrackFields.Media2.Companion.fromResponse(reader)
    }

}
