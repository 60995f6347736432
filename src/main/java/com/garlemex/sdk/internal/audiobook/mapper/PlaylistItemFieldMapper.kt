/*
 * Implements ResponseFieldMapper for ArtistQuery.PageInfo2.Fragments by handing each reader
 * directly to its map function, adding no logic of its own.
 */
package com.garlemex.sdk.internal.audiobook.mapper

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class PlaylistItemFieldMapper : ResponseFieldMapper<ArtistQuery.PageInfo2.Fragments> {
  override fun map(reader: ResponseReader): ArtistQuery.PageInfo2.Fragments =
      ArtistQuery.PageInfo2.Fragments.map(reader)
}
