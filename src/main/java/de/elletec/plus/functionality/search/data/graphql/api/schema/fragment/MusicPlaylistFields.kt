package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * fragment MusicPlaylistFields on MusicPlaylist { id title owner universalLink duration tracksCount
 * images { __typename ...MusicImageFields } }
 */
data class MusicPlaylistFields(
  val id: String,
  val title: String,
  val owner: String,
  val universalLink: String,
  val duration: Int,
  val tracksCount: Int,
  val images: List<Image>?,
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val imageFields: MusicImageFields,
  )
}
