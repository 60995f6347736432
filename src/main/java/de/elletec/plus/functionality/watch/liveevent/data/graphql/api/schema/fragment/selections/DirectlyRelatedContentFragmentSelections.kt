/*
 * Describes the selection tree for a directlyRelatedContent list whose items are LiveEventResult
 * values. Each item first requests __typename and then branches on it: a LiveEvent item takes
 * liveEventSelections and a LiveEventVoD item takes liveEventVoDSelections. Those inner lists
 * repeat __typename and the same type condition before handing over to LiveEventFragmentSelections
 * or LiveEventVoDFragmentSelections, so the concrete type is checked at both levels. Kotlin
 * initialises object properties in declaration order, which is why the leaf lists are declared
 * before the lists that refer to them.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventResult

object DirectlyRelatedContentFragmentSelections {
  private val liveEventSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveEvent",
      possibleTypes = listOf("LiveEvent")
    ).selections(LiveEventFragmentSelections.selections).build()
  )

  private val liveEventVoDSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveEventVoD",
      possibleTypes = listOf("LiveEventVoD")
    ).selections(LiveEventVoDFragmentSelections.selections).build()
  )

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
      typeCondition = "LiveEventVoD",
      possibleTypes = listOf("LiveEventVoD")
    ).selections(liveEventVoDSelections).build()
  )

  /**
   * The items are non-null, but the list as a whole may be null.
   */
  private val directlyRelatedContentField: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "directlyRelatedContent",
      type = LiveEventResult.type.notNull().list()
    ).selections(selections).build()
  )
}
