/*
 * Holds one artist as read through the ArtistFields fragment, with required identity and counts,
 * and an optional favourite flag and top tracks. Each top track comes as an Edge whose Node may be
 * null and carries the full TrackFields data; artistPicture is merged in from its own fragment.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class ArtistFields(
  val __typename: kotlin.String,
  val id: kotlin.String,
  val name: kotlin.String,
  val fansCount: kotlin.Int,
  val isFavorite: kotlin.Boolean?,
  val hasPartialDiscography: kotlin.Boolean,
  val topTracks: TopTracks?,
  val artistPicture: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPicture,
) : Fragment.Data {
  data class TopTracks(
    val edges: kotlin.collections.List<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.Edge>,
  )

  data class Edge(
    val node: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.Node?,
  )

  data class Node(
    val __typename: kotlin.String,
    val trackFields: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields,
  )
}
