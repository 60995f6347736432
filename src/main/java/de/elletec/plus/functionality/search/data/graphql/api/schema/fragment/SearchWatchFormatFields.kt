/*
 * Holds the parsed result of a watch format search fragment as immutable data classes; the
 * top-level class implements Apollo's Fragment.Data. Nullable types mark optional values, such as
 * entries in genres and categoriesV2, descriptionV2 and either artwork.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier

data class SearchWatchFormatFields(
  val id: String,
  val tier: Tier,
  val title: String,
  val genres: List<String?>,
  val ageRating: Int,
  val formatType: FormatType,
  val categoriesV2: List<CategoriesV2?>,
  val descriptionV2: String?,
  val watchImages: WatchImages
) : Fragment.Data {
  data class WatchImages(
    val artworkPortrait: ArtworkPortrait?,
    val artworkLandscape: ArtworkLandscape?
  )

  /**
   * ArtworkPortrait and ArtworkLandscape have the same fields but stay separate types, so one
   * cannot be passed where the other is expected.
   */
  data class ArtworkPortrait(
    val absoluteUri: String,
    val altText: String?
  )

  data class ArtworkLandscape(
    val absoluteUri: String,
    val altText: String?
  )

  data class CategoriesV2(
    val category: String
  )
}
