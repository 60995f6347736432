/*
 * Models a playlist summary with a required id, title, counts, duration and creation date, an
 * optional description, and an optional picture that bundles the PictureUrls and PictureFields
 * fragments.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class MinimalPlaylistFields(
  val id: String,
  val title: String,
  val description: String?,
  val estimatedTracksCount: Int,
  val isFromFavoriteTracks: Boolean,
  val estimatedDuration: Int,
  val creationDate: Any,
  val picture: Picture?,
) : Fragment.Data {

  data class Picture(
    val __typename: String,
    val id: String,
    val pictureUrls: PictureUrls,
    val pictureFields: PictureFields,
  )
}
