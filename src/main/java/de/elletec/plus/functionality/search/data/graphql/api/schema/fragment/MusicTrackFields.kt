package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * fragment MusicTrackFields on MusicTrack { id title duration album { __typename ...MusicAlbumFields } }
 */
data class MusicTrackFields(
  val id: String,
  val title: String,
  val duration: Int,
  val album: Album?,
) : Fragment.Data {
  data class Album(
    val __typename: String,
    val albumFields: MusicAlbumFields,
  )
}
