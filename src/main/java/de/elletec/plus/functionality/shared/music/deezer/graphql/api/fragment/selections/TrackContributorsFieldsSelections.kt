/*
 * Selects a track's contributors as a connection. The path runs contributors, then edges, then
 * each edge's roles and node, then an Artist fragment carrying the minimal artist fields. The
 * private lists are declared innermost first because each is the child set of the next, and object
 * properties initialize in declaration order.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Contributor
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackContributorRoles
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackContributorsConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackContributorsEdge

public object TrackContributorsFieldsSelections {
  /**
   * Pulls MinimalArtistFieldsSelections into the contributor when its __typename is Artist.
   */
  private val artistSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Artist",
      possibleTypes = listOf("Artist")
    ).selections(MinimalArtistFieldsSelections.selections).build()
  )

  /**
   * Wraps artistSelections in a second Artist fragment. For a node whose __typename is Artist,
   * both fragments apply and merge onto the same object. For any other contributor type, only
   * __typename is read.
   */
  private val nodeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Artist",
      possibleTypes = listOf("Artist")
    ).selections(artistSelections).build()
  )

  /**
   * roles is [TrackContributorRoles!]!, so each edge lists its roles, possibly none. node is
   * non-null, so every edge carries a contributor.
   */
  private val edgeSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "roles",
      type = TrackContributorRoles.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = Contributor.type.notNull()
    ).selections(nodeSelections).build()
  )

  private val edgesSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = TrackContributorsEdge.type.notNull().list().notNull()
    ).selections(edgeSelections).build()
  )

  /**
   * contributors is non-null, and only its edges are requested.
   */
  public val selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "contributors",
      type = TrackContributorsConnection.type.notNull()
    ).selections(edgesSelections).build()
  )
}
