/*
 * Lists the fields requested for football details: competition, stadium, a teams object,
 * competition phase and commentator, all nullable at the top level. It matches
 * AmericanFootballDetailsSelections except that it requests no matchdayLogic.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Teams

object FootballDetailsSelections {
  /**
   * Applied under teams; within a returned teams object, home and away are both declared non-null.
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
