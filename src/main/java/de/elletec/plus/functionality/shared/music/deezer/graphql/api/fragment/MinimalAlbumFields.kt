/*
 * Holds an album's __typename, id, display title, AlbumType and AlbumPicture; releaseDate is typed
 * as Any? and may be null.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumType

data class MinimalAlbumFields(
  val __typename: String,
  val id: String,
  val displayTitle: String,
  val type: AlbumType,
  val releaseDate: Any?,
  val albumPicture: AlbumPicture,
) : Fragment.Data
