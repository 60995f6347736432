/*
 * Holds five required string lists, one per size from icon to extraLarge.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

data class FlowMoodPicture(
  val icon: List<String>,
  val small: List<String>,
  val medium: List<String>,
  val large: List<String>,
  val extraLarge: List<String>,
) : Fragment.Data
