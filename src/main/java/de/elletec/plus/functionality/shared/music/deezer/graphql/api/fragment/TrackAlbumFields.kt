/*
 * Models a track's optional album. When present, the album carries its __typename and an OnAlbum
 * with a takedown flag, MinimalAlbumFields and an optional Fallback album of the same minimal
 * shape.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

public data class TrackAlbumFields(
  public val album: Album?,
) : Fragment.Data {
  public data class OnAlbum(
    public val __typename: String,
    public val isTakenDown: Boolean,
    public val fallback: Fallback?,
    public val minimalAlbumFields: MinimalAlbumFields,
  )

  public data class Fallback(
    public val __typename: String,
    public val minimalAlbumFields: MinimalAlbumFields,
  )

  public data class Album(
    public val __typename: String,
    public val onAlbum: OnAlbum,
  )
}
