/*
 * Holds football match details, where every field may be null except the two team names inside
 * Teams.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class FootballDetails(
  val competition: String?,
  val stadium: String?,
  val teams: Teams?,
  val competitionPhase: String?,
  val commentator: String?,
) : Fragment.Data {
  data class Teams(
    val home: String,
    val away: String,
  )
}
