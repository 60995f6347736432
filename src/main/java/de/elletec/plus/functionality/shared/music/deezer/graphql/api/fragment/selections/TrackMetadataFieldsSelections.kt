/*
 * Defines the selections of the metadata fragment on Track. Title, duration and the explicit flag
 * are required fields, while disk position, gain, bpm, popularity, release date and favorite state
 * are optional. It also selects contributor display names and spreads the contributors fragment
 * from `TrackContributorsFieldsSelections`. The nested lists for `diskInfo` and the contributor
 * connection sit above `__selections` because the object's properties initialize in declaration
 * order.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLFloat
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLInt
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackContributorDisplayNameConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackContributorDisplayNameEdge
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackDiskInfo
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object TrackMetadataFieldsSelections {
  /**
   * Both track and disk numbers are nullable Int, so either can be missing even when a `diskInfo`
   * object is present.
   */
  private val __diskInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "trackNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "diskNumber",
      type = GraphQLInt.type
    ).build()
  )

  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The type chain reads as `[TrackContributorDisplayNameEdge!]!`: the list and every element are
   * non-null. Each edge's `node` string may still be null, so an edge can exist without a name.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = TrackContributorDisplayNameEdge.type.notNull().list().notNull()
    ).selections(__node).build()
  )

  /**
   * `__typename` lets the runtime check the trailing Track spread against the concrete type.
   * `contributorDisplayNames` is required, yet the names themselves sit two levels down, under
   * `edges` and then `node`.
   */
  private val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "diskInfo",
      type = TrackDiskInfo.type
    ).selections(__diskInfo).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "gain",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "bpm",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "isExplicit",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "popularity",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "releaseDate",
      type = Date.type
    ).build(),
    CompiledField.Builder(
      name = "isFavorite",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "contributorDisplayNames",
      type = TrackContributorDisplayNameConnection.type.notNull()
    ).selections(__edges).build(),
    CompiledFragment.Builder(
      typeCondition = "Track",
      possibleTypes = listOf("Track")
    ).selections(TrackContributorsFieldsSelections.selections).build()
  )

  public val selections: List<CompiledSelection> = __selections
}
