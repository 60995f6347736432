/*
 * Holds an artist's optional picture, which when present has a __typename, an id and the URL data
 * parsed by the PictureUrls fragment.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class ArtistPicture(
  val picture: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPicture.Picture?,
) : Fragment.Data {
  data class Picture(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val pictureUrls: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureUrls,
  )
}
