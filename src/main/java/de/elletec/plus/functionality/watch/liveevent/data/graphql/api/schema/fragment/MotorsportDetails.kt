/*
 * Holds the parsed motorsport details of a live event; each field is nullable, including the
 * driver list itself.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MotorsportDetails(
  val raceSeries: String?,
  val raceTrack: String?,
  val raceLogic: String?,
  val competitionPhase: String?,
  val commentator: String?,
  val drivers: List<String>?,
) : Fragment.Data
