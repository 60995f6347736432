/*
 * Holds the artist fragment's required id and name, plus an optional list of images, each with a
 * size and a url string.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class ForYouMusicArtistFields(
  val id: String,
  val name: String,
  val images: List<Image>?
) : Fragment.Data {

  data class Image(
    val size: String,
    val url: String
  )
}
