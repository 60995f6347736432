/*
 * Builds MinimalQueuableTrackFields.Media.Fragments by passing the reader straight to its
 * constructor, so the field reading happens inside that constructor.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TrackDetailItemMapper : ResponseFieldMapper<MinimalQueuableTrackFields.Media.Fragments> {
    override fun map(reader: ResponseReader): MinimalQueuableTrackFields.Media.Fragments {
        return MinimalQueuableTrackFields.Media.Fragments(reader)
    }

}
