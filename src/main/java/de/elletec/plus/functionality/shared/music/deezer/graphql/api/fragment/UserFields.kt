/*
 * Holds a user's id, name and optional picture; the picture carries its type name plus two nested
 * fragment results.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class UserFields(
  val id: String,
  val name: String,
  val picture: Picture?,
) : Fragment.Data {
  data class Picture(
    val __typename: String,
    val pictureFields: PictureFields,
    val pictureUrls: PictureUrls,
  )
}
