/*
 * Lists the fields a query requests for American football details: five nullable strings and a
 * nullable teams object whose home and away names are both required. The teams entry uses
 * homeAwayFields as its nested selection, so that list must be kept in step with the schema too.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Teams

object AmericanFootballDetailsSelections {
  /**
   * Applied under teams below; both names are declared non-null, unlike every field of the outer
   * list.
   */
  private val homeAwayFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "home",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "away",
      type = GraphQLString.type.notNull()
    ).build()
  )

  internal val fields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "competition",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "stadium",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "matchdayLogic",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "teams",
      type = Teams.type
    ).selections(homeAwayFields).build(),
    CompiledField.Builder(
      name = "competitionPhase",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "commentator",
      type = GraphQLString.type
    ).build()
  )
}
