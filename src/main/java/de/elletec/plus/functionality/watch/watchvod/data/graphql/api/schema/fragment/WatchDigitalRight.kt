/*
 * Holds a download flag and two integer counts, in days and in hours, with no range checks.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class WatchDigitalRight(
  val downloadAvailabilityDays: Int,
  val downloadable: Boolean,
  val downloadUsageHours: Int,
) : Fragment.Data
