/*
 * Adapts Apollo's ResponseFieldMapper interface to Album by handing the reader to the shared
 * Album.FACTORY, which reads its fields.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.encodings.TrackMetadata.Album

class AlbumMapper : ResponseFieldMapper<Album> {
    override fun map(responseReader: ResponseReader): Album {
        return Album.FACTORY.read(responseReader)
    }
}
