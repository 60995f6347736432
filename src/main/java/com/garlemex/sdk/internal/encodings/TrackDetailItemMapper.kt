package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses the Media2 Fragments holder by delegating to its companion's fromResponse.
 */
class TrackDetailItemMapper : ResponseFieldMapper<MinimalQueuableTrackFields.Media2.Fragments> {
    override fun map(reader: ResponseReader): MinimalQueuableTrackFields.Media2.Fragments {
        return MinimalQueuableTrackFields.Media2.Fragments.Companion.fromResponse(reader)
    }

}
