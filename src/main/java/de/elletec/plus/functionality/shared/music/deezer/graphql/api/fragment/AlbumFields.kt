/*
 * Holds the album data selected by a GraphQL fragment as an immutable Apollo fragment result, with
 * nested types for contributors, their artist nodes and release windowing.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumType
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ContributorRoles

/**
 * releaseDate and the windowing dates are typed Any, so readers get the raw scalar value untyped.
 */
data class AlbumFields(
  val __typename: String,
  val id: String,
  val displayTitle: String,
  val type: AlbumType,
  val label: String?,
  val producerLine: String?,
  val duration: Int,
  val contributors: Contributors,
  val releaseDate: Any?,
  val fansCount: Int,
  val tracksCount: Int,
  val rawTracks: List<String>,
  val isTakenDown: Boolean,
  val windowing: Windowing?,
  val isFavorite: Boolean?,
  val albumPicture: AlbumPicture,
) : Fragment.Data {
  data class Contributors(val edges: List<Edge>)

  data class Edge(val roles: List<ContributorRoles>, val node: Node)

  data class Windowing(
    val hasStreamableContent: Boolean,
    val releaseDateSub: Any,
    val releaseDateFree: Any?,
  )

  /**
   * onArtist is non-null only when the node's __typename is Artist.
   */
  data class Node(val __typename: String, val onArtist: OnArtist?)

  data class OnArtist(val __typename: String, val minimalArtistFields: MinimalArtistFields)
}
