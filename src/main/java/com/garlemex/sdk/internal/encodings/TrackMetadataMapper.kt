/*
 * Entry point for mapping a whole track object: it delegates to TrackMetadata.FACTORY, which
 * recursively reads contributors and the optional album.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TrackMetadataMapper : ResponseFieldMapper<TrackMetadata> {
    override fun map(responseReader: ResponseReader): TrackMetadata {
        return TrackMetadata.FACTORY.read(responseReader)
    }
}
