package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType

/**
 * fragment MusicAlbumFields on MusicAlbum { id title duration tracksCount releaseDate albumType: type
 * images { __typename ...MusicImageFields } artists { __typename ...MusicArtistFields } }
 */
data class MusicAlbumFields(
  val id: String,
  val title: String,
  val duration: Int,
  val tracksCount: Int,
  val releaseDate: Any?,
  val albumType: MusicAlbumType?,
  val images: List<Image>?,
  val artists: List<Artist?>?,
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val imageFields: MusicImageFields,
  )

  data class Artist(
    val __typename: String,
    val artistFields: MusicArtistFields,
  )
}
