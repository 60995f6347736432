/*
 * Holds an artist teaser with required id and name and an optional image list; each entry pairs a
 * __typename with shared image data.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class TeaserMusicArtist(
  val id: String,
  val name: String,
  val musicImages: List<MusicImage>?
) : Fragment.Data {
  data class MusicImage(
    val __typename: String,
    val musicImage: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.MusicImage
  )
}
