/*
 * Produces MinimalQueuableTrackFields by handing the reader to the class's constructor, which does
 * the parsing.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TrackFieldsMapper : ResponseFieldMapper<MinimalQueuableTrackFields> {
    override fun map(reader: ResponseReader): MinimalQueuableTrackFields {
        return MinimalQueuableTrackFields(reader)
    }

}
