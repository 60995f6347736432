/*
 * Describes the selection tree for the user's flow tracks. The path runs `me` → `flow` → the
 * flow's `id` and its `tracks` list. Each entry holds a `track` with the typename, the track `id`
 * and the minimal track media fragment fields. Unlike the flow configuration query, it takes no
 * arguments, so no operation variables appear here.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalTrackMediaFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Flow
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FlowTrack
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PrivateUser
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track

object GetUserFlowTracksQuerySelections {
  /**
   * `id` is selected at this level beside the fragment, so it is requested independent of the
   * fragment's contents. The fragment's fields are read only when `__typename` is Track.
   */
  private val trackSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Track",
      possibleTypes = listOf("Track")
    ).selections(MinimalTrackMediaFieldsSelections.selections).build()
  )

  /**
   * Each entry's `track` is nullable, so an entry may come back without one.
   */
  private val trackFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "track",
      type = Track.type
    ).selections(trackSelections).build()
  )

  /**
   * The flow's `id` is non-null. `tracks` is a non-null list of non-null FlowTrack entries, so an
   * empty flow is an empty list.
   */
  private val flowSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tracks",
      type = FlowTrack.type.notNull().list().notNull()
    ).selections(trackFieldSelections).build()
  )

  /**
   * `flow` is nullable; when it is null, no tracks are read.
   */
  private val flowFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "flow",
      type = Flow.type
    ).selections(flowSelections).build()
  )

  /**
   * The root is the nullable `me` field, and the flow is read beneath it.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = PrivateUser.type
    ).selections(flowFieldSelections).build()
  )
}
