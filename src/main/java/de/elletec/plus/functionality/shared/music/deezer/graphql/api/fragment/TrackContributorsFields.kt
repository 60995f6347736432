/*
 * Holds a track's contributors as a list of edges, each pairing a contributor's roles with a node
 * whose artist fields exist only when onArtist is non-null.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackContributorRoles

data class TrackContributorsFields(
  val contributors: Contributors,
) : Fragment.Data {
  data class Contributors(
    val edges: List<Edge>,
  )

  data class Edge(
    val roles: List<TrackContributorRoles>,
    val node: Node,
  )

  data class Node(
    val __typename: String,
    val onArtist: OnArtist?,
  )

  data class OnArtist(
    val __typename: String,
    val minimalArtistFields: MinimalArtistFields,
  )
}
