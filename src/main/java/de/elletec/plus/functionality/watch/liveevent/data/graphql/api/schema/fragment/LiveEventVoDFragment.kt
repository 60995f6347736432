/*
 * Holds one live event's fragment data as an immutable value implementing Apollo's Fragment.Data,
 * with artwork and details as nested classes; no parsing happens here.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import kotlinx.datetime.Instant

public data class LiveEventVoDFragment(
  public val description: String,
  public val eventCategory: EventCategory,
  public val id: String,
  public val contentId: String,
  public val title: String,
  public val requiredPermission: String,
  public val eventSubCategory: String,
  public val subTitleTags: List<String>,
  public val ageRating: Int,
  public val availableUntil: Instant,
  public val images: Images,
  public val details: Details?,
) : Fragment.Data {
  /**
   * Every image slot is nullable and each slot's url is nullable too, so a present slot may still
   * carry no url.
   */
  public data class Images(
    public val artworkPortrait: ArtworkPortrait?,
    public val artworkLandscape: ArtworkLandscape?,
    public val artworkSquare: ArtworkSquare?,
    public val detailHero: DetailHero?,
    public val plainLandscape: PlainLandscape?,
    public val default: Default?,
  )

  /**
   * __typename names the concrete response type; the four detail properties are independent
   * nullable fields, and nothing in this class forces exactly one of them to be set.
   */
  public data class Details(
    public val __typename: String,
    public val footballDetails: FootballDetails?,
    public val americanFootballDetails: AmericanFootballDetails?,
    public val motorsportDetails: MotorsportDetails?,
    public val concertDetails: ConcertDetails?,
  )

  public data class ArtworkPortrait(
    public val url: String?,
  )

  public data class ArtworkLandscape(
    public val url: String?,
  )

  public data class ArtworkSquare(
    public val url: String?,
  )

  public data class DetailHero(
    public val url: String?,
  )

  public data class PlainLandscape(
    public val url: String?,
  )

  public data class Default(
    public val url: String?,
  )
}
