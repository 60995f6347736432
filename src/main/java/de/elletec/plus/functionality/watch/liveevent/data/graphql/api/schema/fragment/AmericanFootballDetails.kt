/*
 * Holds the parsed American football details of a live event: six nullable text fields plus an
 * optional home/away team pair.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class AmericanFootballDetails(
  val competition: String?,
  val stadium: String?,
  val matchdayLogic: String?,
  val teams: Teams?,
  val competitionPhase: String?,
  val commentator: String?,
) : Fragment.Data {
  data class Teams(
    val home: String,
    val away: String,
  )
}
