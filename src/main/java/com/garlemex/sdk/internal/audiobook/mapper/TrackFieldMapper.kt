/*
 * Implements ResponseFieldMapper for ArtistQuery.TopTracks by passing each reader straight to
 * ArtistQuery.TopTracks.map, adding no logic.
 */
package com.garlemex.sdk.internal.audiobook.mapper

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class TrackFieldMapper : ResponseFieldMapper<ArtistQuery.TopTracks> {
  override fun map(reader: ResponseReader): ArtistQuery.TopTracks = ArtistQuery.TopTracks.map(reader)
}
