/*
 * Holds optional concert details of a live event: series, venue, artist and a line-up list.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class ConcertDetails(
  val series: String?,
  val venue: String?,
  val artist: String?,
  val lineUp: List<String>?,
) : Fragment.Data
