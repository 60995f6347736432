/*
 * Selects only __typename plus the shared LiveEventBaseInfo fields. Those fields are read only
 * when the object's type is LiveEvent or LiveEventVoD; any other type yields __typename alone.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object LiveEventVoDV2FragmentSelections {
   val selections: List<CompiledSelection> = listOf(
       CompiledField.Builder(
           name = "__typename",
           type = GraphQLString.type.notNull()
       ).build(),
       CompiledFragment.Builder(
           typeCondition = "LiveEventBaseInfo",
           possibleTypes = listOf("LiveEvent", "LiveEventVoD")
       ).selections(
           selections = LiveEventBaseInfoV2FragmentSelections.fields
       ).build()
   )
}
