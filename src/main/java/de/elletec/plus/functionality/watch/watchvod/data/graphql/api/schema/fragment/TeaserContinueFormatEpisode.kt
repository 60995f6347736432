/*
 * Holds one Apollo GraphQL fragment result for an episode teaser: the episode's own scalar fields
 * sit on the top-level class, while nested classes mirror the fragment's season, format, category
 * and image sub-selections.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import kotlinx.datetime.Instant

/**
 * As Fragment.Data, Apollo can return it as typed fragment data; nullable properties may be
 * absent.
 */
data class TeaserContinueFormatEpisode(
    val id: String,
    val seasonId: String,
    val tier: Tier,
    val title: String,
    val nextEpisodeId: String?,
    val ageRating: Int,
    val number: Int,
    val episodeSeason: EpisodeSeason,
    val format: Format?,
    val durationInSecondsV2: Int?,
    val firstAiredDate: Instant?,
) : Fragment.Data {
  data class EpisodeSeason(
      val seasonType: SeasonType,
      val season: Season,
  )

  data class Season(
      val __typename: String,
      val formatEpisodeSeason: FormatEpisodeSeason,
  )

  /**
   * The genres elements are untyped Any?, so callers must cast each entry themselves.
   */
  data class Format(
      val id: String,
      val formatType: FormatType,
      val title: String,
      val categoriesV2: List<CategoriesV2>,
      val watchImages: WatchImages,
      val genres: List<Any?>,
  )

  data class CategoriesV2(
      val category: String,
      val number: Int,
  )

  /**
   * __typename holds the concrete GraphQL type name of the images object.
   */
  data class WatchImages(
      val __typename: String,
      val teaserImages: TeaserImages,
  )
}
