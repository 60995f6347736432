/*
 * Implements ResponseFieldMapper for ArtistQuery.Artist2 by passing each reader straight to
 * ArtistQuery.Artist2.map, adding no logic.
 */
package com.garlemex.sdk.internal.audiobook.mapper

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class AudiobookFieldMapper : ResponseFieldMapper<ArtistQuery.Artist2> {
  override fun map(reader: ResponseReader): ArtistQuery.Artist2 = ArtistQuery.Artist2.map(reader)
}
