/*
 * Holds a movie's fields from a GraphQL response as Fragment.Data, with nested types for
 * categories and artwork images.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier

data class SearchWatchMovieFields(
  val id: String,
  val tier: Tier,
  val title: String,
  val durationInSecondsV2: Int?,
  val descriptionV2: String?,
  val ageRating: Int,
  val genres: List<String>,
  val categoriesV2: List<CategoriesV2>,
  val watchImages: WatchImages,
) : Fragment.Data {
  data class CategoriesV2(
    val category: String,
  )

  /**
   * Either artwork may be null, so users must handle a movie without images.
   */
  data class WatchImages(
    val artworkPortrait: ArtworkPortrait?,
    val artworkLandscape: ArtworkLandscape?,
  )

  data class ArtworkLandscape(
    val absoluteUri: String,
    val altText: String?,
  )

  data class ArtworkPortrait(
    val absoluteUri: String,
    val altText: String?,
  )
}
