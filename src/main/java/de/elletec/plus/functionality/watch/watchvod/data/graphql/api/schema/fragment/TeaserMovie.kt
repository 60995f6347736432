/*
 * Holds one movie teaser read from a GraphQL fragment response, with nested types for its
 * categories and its image data.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier

data class TeaserMovie(
  val id: kotlin.String,
  val tier: Tier,
  val title: kotlin.String,
  val genres: kotlin.collections.List<kotlin.String>,
  val ageRating: kotlin.Int,
  val categoriesV2: kotlin.collections.List<CategoriesV2>,
  val movieDuration: kotlin.Int?,
  val movieDescription: kotlin.String?,
  val movieImages: MovieImages,
) : Fragment.Data {
  /**
   * Keeps __typename beside the nested teaserImages fragment data, which is read from the same
   * JSON object.
   */
  data class MovieImages(
    val __typename: kotlin.String,
    val teaserImages: TeaserImages,
  )

  data class CategoriesV2(
    val category: kotlin.String,
  )
}
