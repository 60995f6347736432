/*
 * Describes the selection tree for the tracks of one flow configuration. `flowConfig` takes the
 * `flowConfigId` variable and returns its `id` and a list of entries. Each entry holds a `track`
 * with the typename, the track `id` and the minimal track media fragment fields. It has the same
 * track shape as the user flow query, but starts from `flowConfig` rather than `me`.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections.MinimalTrackMediaFieldsSelections
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FlowConfig
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FlowConfigTrack
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLID
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Track

object GetUserFlowMoodsTracksQuerySelections {
  /**
   * `id` sits beside the fragment rather than inside it, so it is requested whatever the fragment
   * selects. It is non-null, and the fragment's fields apply only when `__typename` is Track.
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
   * `track` is nullable, so an entry in the list may carry no track.
   */
  private val trackFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "track",
      type = Track.type
    ).selections(trackSelections).build()
  )

  /**
   * `id` is non-null. `tracks` is a non-null list of non-null FlowConfigTrack entries, so a
   * configuration without tracks yields an empty list.
   */
  private val flowConfigSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tracks",
      type = FlowConfigTrack.type.notNull().list().notNull()
    ).selections(trackFieldSelections).build()
  )

  /**
   * `flowConfig` is nullable, so a null value ends the tree. Its `flowConfigId` argument is bound
   * to the operation variable of the same name.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "flowConfig",
      type = FlowConfig.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "flowConfigId",
          value = CompiledVariable("flowConfigId")
        ).build()
      )
    ).selections(flowConfigSelections).build()
  )
}
