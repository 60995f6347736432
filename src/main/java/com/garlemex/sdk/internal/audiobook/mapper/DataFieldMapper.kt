/*
 * Implements ResponseFieldMapper for ArtistQuery.Data by passing each reader straight to
 * ArtistQuery.Data.map, adding no logic.
 */
package com.garlemex.sdk.internal.audiobook.mapper

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class DataFieldMapper : ResponseFieldMapper<ArtistQuery.Data> {
  override fun map(reader: ResponseReader): ArtistQuery.Data = ArtistQuery.Data.map(reader)
}
