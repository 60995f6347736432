/*
 * Implements ResponseFieldMapper for ArtistQuery.PageInfo2 by passing each reader straight to
 * ArtistQuery.PageInfo2.map, adding no logic.
 */
package com.garlemex.sdk.internal.audiobook.mapper

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class PlaylistFieldMapper : ResponseFieldMapper<ArtistQuery.PageInfo2> {
  override fun map(reader: ResponseReader): ArtistQuery.PageInfo2 = ArtistQuery.PageInfo2.map(reader)
}
