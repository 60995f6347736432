/*
 * Describes the selection tree for the batch track query. `tracks` takes the `first` and
 * `trackIds` variables and returns a connection whose `edges` each hold a `node` track. Each node
 * carries the typename and the shared track fragment fields. The private lists are declared
 * innermost first, each wrapped by the next one down, and the public `selections` is the root.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.TrackFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TracksConnection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TracksConnectionEdge

object GetTracksQuerySelections {
  /**
   * This is the same typename-plus-fragment pair as the single-track query. A node whose
   * `__typename` is not Track therefore yields only its typename.
   */
  private val trackSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Track",
      possibleTypes = listOf("Track")
    ).selections(TrackFieldsSelections.selections).build()
  )

  /**
   * `node` is nullable even though each edge is non-null, so an edge can arrive without a track.
   */
  private val nodeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Track.type
    ).selections(trackSelections).build()
  )

  /**
   * The type is [TracksConnectionEdge!]!: both the list and each element are non-null. A page with
   * no matches is therefore a list, never null.
   */
  private val edgesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = TracksConnectionEdge.type.notNull().list().notNull()
    ).selections(nodeSelections).build()
  )

  /**
   * Only `edges` is selected, with no `pageInfo`. This query therefore has no cursor to ask for a
   * further page; `first` bounds how many edges come back.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tracks",
      type = TracksConnection.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "first",
          value = CompiledVariable("first")
        ).build(),
        CompiledArgument.Builder(
          name = "trackIds",
          value = CompiledVariable("trackIds")
        ).build()
      )
    ).selections(edgesSelections).build()
  )
}
