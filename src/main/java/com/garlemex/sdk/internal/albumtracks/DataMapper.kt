/*
 * Converts a response reader into this query's result by passing it straight to
 * GetAlbumTrackIdsQuery.Data.parse.
 */
package com.garlemex.sdk.internal.albumtracks

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<GetAlbumTrackIdsQuery.Data> {
  override fun map(reader: ResponseReader): GetAlbumTrackIdsQuery.Data {
    return GetAlbumTrackIdsQuery.Data.parse(reader)
  }
}
