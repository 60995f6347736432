/*
 * Builds the V2 selection tree for directlyRelatedContent, where each LiveEventResult item can
 * resolve to a LiveEvent, a LiveEventError or a LiveEventVoD. The top-level selections request
 * __typename and one fragment per concrete type. Each fragment nests a second list that again
 * requests __typename under the same type condition and then pulls in the V2 fields for that type.
 * Only directlyRelatedContentField is visible outside this object.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventResult

object DirectlyRelatedContentV2FragmentSelections {
  private val liveEventSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveEvent",
      possibleTypes = listOf("LiveEvent")
    ).selections(LiveEventV2FragmentSelections.selections).build()
  )

  /**
   * The error branch uses the flat code and message list from LiveEventErrorV2FragmentSelections
   * instead of a selections list with its own nested fragments.
   */
  private val liveEventErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveEventError",
      possibleTypes = listOf("LiveEventError")
    ).selections(LiveEventErrorV2FragmentSelections.fields).build()
  )

  private val liveEventVoDSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveEventVoD",
      possibleTypes = listOf("LiveEventVoD")
    ).selections(LiveEventVoDV2FragmentSelections.selections).build()
  )

  /**
   * Properties initialise in declaration order, so the three branch lists above must stay declared
   * before this one, which refers to them.
   */
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveEvent",
      possibleTypes = listOf("LiveEvent")
    ).selections(liveEventSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveEventError",
      possibleTypes = listOf("LiveEventError")
    ).selections(liveEventErrorSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveEventVoD",
      possibleTypes = listOf("LiveEventVoD")
    ).selections(liveEventVoDSelections).build()
  )

  /**
   * The list may be null, but each LiveEventResult item in it is non-null.
   */
  internal val directlyRelatedContentField: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "directlyRelatedContent",
      type = LiveEventResult.type.notNull().list()
    ).selections(selections).build()
  )
}
