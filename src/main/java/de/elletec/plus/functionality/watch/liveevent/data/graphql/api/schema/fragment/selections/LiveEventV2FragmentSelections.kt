/*
 * Selects the V2 live event fragment: five schedule and place fields are read directly, and the
 * shared base info is selected through a LiveEventBaseInfo fragment that applies only when
 * __typename is LiveEvent or LiveEventVoD.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object LiveEventV2FragmentSelections {
   /**
    * __typename is listed first so that the type-conditioned fragment at the end can be matched;
    * for an object of any other type, only the six direct fields are read. formatId and location
    * may be null, but the three DateTime fields may not.
    */
   val selections: List<CompiledSelection> = listOf(
       CompiledField.Builder(
           name = "__typename",
           type = GraphQLString.type.notNull()
       ).build(),
       CompiledField.Builder(
           name = "displayStreamStart",
           type = DateTime.type.notNull()
       ).build(),
       CompiledField.Builder(
           name = "formatId",
           type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
           name = "streamStart",
           type = DateTime.type.notNull()
       ).build(),
       CompiledField.Builder(
           name = "streamEnd",
           type = DateTime.type.notNull()
       ).build(),
       CompiledField.Builder(
           name = "location",
           type = GraphQLString.type
       ).build(),
       CompiledFragment.Builder(
           typeCondition = "LiveEventBaseInfo",
           possibleTypes = listOf("LiveEvent", "LiveEventVoD")
       ).selections(
           selections = LiveEventBaseInfoV2FragmentSelections.fields
       ).build()
   )
}
