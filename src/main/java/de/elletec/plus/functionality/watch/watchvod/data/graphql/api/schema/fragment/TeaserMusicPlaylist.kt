/*
 * Holds a playlist teaser with six required fields, including owner and universal link, plus an
 * optional list of typed entries wrapping shared image data.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class TeaserMusicPlaylist(
  val id: String,
  val title: String,
  val owner: String,
  val universalLink: String,
  val duration: Int,
  val tracksCount: Int,
  val musicImages: List<MusicImage>?
) : Fragment.Data {
  data class MusicImage(
    val __typename: String,
    val musicImage: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.MusicImage
  )
}
