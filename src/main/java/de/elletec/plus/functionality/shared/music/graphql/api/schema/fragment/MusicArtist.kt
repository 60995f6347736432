/*
 * Holds a MusicArtist fragment's fields; only images may be null, and each Image pairs __typename
 * with MusicImages data.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MusicArtist(
  val id: String,
  val name: String,
  val universalLink: String,
  val images: List<Image>?
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val musicImages: MusicImages
  )
}
