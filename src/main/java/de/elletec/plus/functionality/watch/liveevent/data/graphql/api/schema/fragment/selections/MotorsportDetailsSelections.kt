/*
 * Lists the six fields read from a motorsport details object, used inside the MotorsportDetails
 * type-conditioned fragment of the live event selections.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object MotorsportDetailsSelections {
   /**
    * Every field is nullable. drivers is a nullable list of non-null strings: the whole list may
    * be absent, but any entry that is present must be a String.
    */
   val selections: List<CompiledField> = listOf(
       CompiledField.Builder(
           name = "raceSeries",
           type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
           name = "raceTrack",
           type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
           name = "raceLogic",
           type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
           name = "competitionPhase",
           type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
           name = "commentator",
           type = GraphQLString.type
       ).build(),
       CompiledField.Builder(
           name = "drivers",
           type =
               GraphQLString.type
                   .notNull()
                   .list()
       ).build()
   )
}
