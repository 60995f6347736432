/*
 * Implements ResponseFieldMapper for ArtistQuery.Edge by passing each reader straight to
 * ArtistQuery.Edge.map, adding no logic.
 */
package com.garlemex.sdk.internal.audiobook.mapper

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class EpisodeFieldMapper : ResponseFieldMapper<ArtistQuery.Edge> {
  override fun map(reader: ResponseReader): ArtistQuery.Edge = ArtistQuery.Edge.map(reader)
}
