/*
 * Implements ResponseFieldMapper for ArtistQuery.Node.Fragments by handing each reader directly to
 * its map function, with no extra logic.
 */
package com.garlemex.sdk.internal.audiobook.mapper

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class AlbumItemFieldMapper : ResponseFieldMapper<ArtistQuery.Node.Fragments> {
  override fun map(reader: ResponseReader): ArtistQuery.Node.Fragments =
      ArtistQuery.Node.Fragments.map(reader)
}
