/*
 * Implements ResponseFieldMapper for ArtistQuery.Node by passing each reader straight to
 * ArtistQuery.Node.map, adding no logic.
 */
package com.garlemex.sdk.internal.audiobook.mapper

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class AlbumFieldMapper : ResponseFieldMapper<ArtistQuery.Node> {
  override fun map(reader: ResponseReader): ArtistQuery.Node = ArtistQuery.Node.map(reader)
}
