/*
 * Adapts Apollo's ResponseFieldMapper interface to Edge by delegating to Edge.FACTORY, which reads
 * a typename and an optional node string.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.encodings.TrackMetadata.Edge

class EdgeMapper : ResponseFieldMapper<Edge> {
    override fun map(responseReader: ResponseReader): Edge {
        return Edge.FACTORY.read(responseReader)
    }
}
