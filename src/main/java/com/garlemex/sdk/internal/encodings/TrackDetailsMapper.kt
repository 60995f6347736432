/*
 * Adapts MinimalQueuableTrackFields.Media to a ResponseFieldMapper; map constructs Media directly
 * from the reader, so all field reading happens inside that constructor.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses MinimalQueuableTrackFields.Media by delegating to its companion's fromResponse.
 */
class TrackDetailsMapper : ResponseFieldMapper<MinimalQueuableTrackFields.Media> {
    override fun map(reader: ResponseReader): MinimalQueuableTrackFields.Media {
        return MinimalQueuableTrackFields.Media(reader)
    }

}
