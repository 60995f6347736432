/*
 * Holds one playlist's fields as a value type: scalars, a list of track-id wrappers, and optional
 * owner and picture objects that each carry a __typename plus nested fragment data read from that
 * same JSON object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class PlaylistFields(
  val id: String,
  val title: String,
  val description: String?,
  val isPrivate: Boolean,
  val isCollaborative: Boolean,
  val isCharts: Boolean,
  val isFromFavoriteTracks: Boolean,
  val isEditorialized: Boolean,
  val estimatedTracksCount: Int,
  val estimatedDuration: Int,
  val creationDate: Any,
  val lastModificationDate: Any,
  val fansCount: Int,
  val isFavorite: Boolean?,
  val playlistRawTracks: List<PlaylistRawTrack>,
  val owner: Owner?,
  val picture: Picture?,
) : Fragment.Data {
  data class PlaylistRawTrack(
    val trackId: String,
  )

  data class Owner(
    val __typename: String,
    val userFields: UserFields,
  )

  /**
   * Carries its own id beside two fragment objects, PictureUrls and PictureFields, both filled
   * from one JSON object.
   */
  data class Picture(
    val __typename: String,
    val id: String,
    val pictureUrls: PictureUrls,
    val pictureFields: PictureFields,
  )
}
