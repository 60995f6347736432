/*
 * Adapts Apollo's ResponseFieldMapper interface to Cover by delegating to Cover.FACTORY, which
 * reads the typename and the urls list.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.encodings.TrackMetadata.Cover

class CoverMapper : ResponseFieldMapper<Cover> {
    override fun map(responseReader: ResponseReader): Cover {
        return Cover.FACTORY.read(responseReader)
    }
}
