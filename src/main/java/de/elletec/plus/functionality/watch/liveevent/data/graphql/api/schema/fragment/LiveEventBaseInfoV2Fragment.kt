/*
 * Holds one live-event record read through a GraphQL fragment as immutable Kotlin values and
 * implements Apollo's Fragment.Data. Nested classes mirror the selection's nested objects: image
 * variants, optional event details and URL data. The Kotlin types set which fields may be missing,
 * so a value can only be built when every non-null field, such as availableUntil or watchPath, is
 * present.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import kotlinx.datetime.Instant

data class LiveEventBaseInfoV2Fragment(
  val id: String,
  val contentId: String,
  val title: String,
  val description: String,
  val ageRating: Int,
  val availableUntil: Instant,
  val requiredPermission: String,
  val eventCategory: EventCategory,
  val eventSubCategory: String,
  val subTitleTags: List<String>,
  val images: Images,
  val details: Details?,
  val urlData: UrlData,
) : Fragment.Data {
  /**
   * Each variant and its url are both nullable, so reading one takes two null checks, e.g.
   * images.artworkPortrait?.url.
   */
  data class Images(
    val artworkPortrait: ArtworkPortrait?,
    val artworkLandscape: ArtworkLandscape?,
    val artworkSquare: ArtworkSquare?,
    val detailHero: DetailHero?,
    val plainLandscape: PlainLandscape?,
    val default: Default?,
  )

  data class ArtworkPortrait(
    val url: String?,
  )

  data class ArtworkLandscape(
    val url: String?,
  )

  data class ArtworkSquare(
    val url: String?,
  )

  data class DetailHero(
    val url: String?,
  )

  data class PlainLandscape(
    val url: String?,
  )

  data class Default(
    val url: String?,
  )

  /**
   * __typename names the concrete GraphQL type; the four per-kind detail fields are all nullable
   * and are told apart by null checks.
   */
  data class Details(
    val __typename: String,
    val footballDetails: FootballDetails?,
    val americanFootballDetails: AmericanFootballDetails?,
    val motorsportDetails: MotorsportDetails?,
    val concertDetails: ConcertDetails?,
  )

  data class UrlData(
    val watchPath: String,
  )
}
