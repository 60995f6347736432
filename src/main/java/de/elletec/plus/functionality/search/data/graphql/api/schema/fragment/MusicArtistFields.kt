package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * fragment MusicArtistFields on MusicArtist { id name images { __typename ...MusicImageFields } }
 */
data class MusicArtistFields(
  val id: String,
  val name: String,
  val images: List<Image>?,
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val imageFields: MusicImageFields,
  )
}
