package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

// AUTO-GENERATED
// See the Apollo Android Documentation to learn more about the `TeaserLiveTvStation` fragment
data class TeaserLiveTvStation(
  val liveTvId: String,
  val liveTvIsPremium: Boolean,
  val liveTvName: String,
  val epgsFromNow: List<EpgsFromNow>,
) : Fragment.Data {
  /**
   * Only the title of each programme is kept, with no times or ids.
   */
  data class EpgsFromNow(
    val title: String,
  )
}
