/*
 * Holds a MusicAlbum fragment's selected fields. The id, title, universalLink, duration and
 * tracksCount fields are required, and the rest may be null. Each Image pairs its __typename with
 * MusicImages fragment data.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType
import kotlinx.datetime.Instant

data class MusicAlbum(
  val id: String,
  val title: String,
  val universalLink: String,
  val duration: Int,
  val tracksCount: Int,
  val releaseDate: Instant?,
  val type: MusicAlbumType?,
  val images: List<Image>?,
  val artist: Artist?
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val musicImages: MusicImages
  )

  data class Artist(
    val name: String
  )
}
