/*
 * Holds the playlist fragment: a required id, title, owner and track count, plus an optional list
 * of images, each with a size and a url.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class ForYouMusicPlaylistFields(
  val id: String,
  val title: String,
  val owner: String,
  val tracksCount: Int,
  val images: List<Image>?
) : Fragment.Data {

  data class Image(
    val size: String,
    val url: String
  )
}
