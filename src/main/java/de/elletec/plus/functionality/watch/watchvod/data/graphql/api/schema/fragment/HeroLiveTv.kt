/*
 * Holds the data of a HeroLiveTv GraphQL fragment as immutable values: required texts, start and
 * end instants, a Station with a premium flag, and hero image URLs, of which only the logo may be
 * null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

import kotlinx.datetime.Instant

data class HeroLiveTv(
  val id: String,
  val title: String,
  val teaserDescription: String,
  val categoryText: String,
  val startTime: Instant,
  val endTime: Instant,
  val station: Station,
  val heroImages: HeroImages
) : Fragment.Data {
  data class Station(
    val id: String,
    val name: String,
    val isPremium: Boolean
  )

  data class HeroImages(
    val portraitUrl: String,
    val landscapeUrl: String,
    val logoUrl: String?
  )
}
