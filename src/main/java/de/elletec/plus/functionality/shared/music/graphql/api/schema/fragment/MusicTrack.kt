package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Data of the MusicTrack fragment
 */
data class MusicTrack(
  val id: String,
  val title: String,
  val universalLink: String,
  val duration: Int,
  val album: Album?,
) : Fragment.Data {
  /**
   * Album of the track, read through the MusicAlbum fragment
   */
  data class Album(
    val __typename: String,
    val musicAlbum: MusicAlbum,
  )
}
