/*
 * Holds one movie of the feed as immutable typed values that match the selection in the doc
 * comment; ForYouMovieFieldsImpl_ResponseAdapter builds and writes these objects.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier

/**
 * fragment ForYouMovieFields {
 *   id
 *   title
 *   descriptionV2
 *   categoriesV2 {
 *     category
 *     number
 *   }
 *   genres
 *   productionYear
 *   watchImages {
 *     artworkPortrait {
 *       altText
 *       absoluteUri
 *     }
 *   }
 *   tier
 *   durationInSecondsV2
 * }
 */
data class ForYouMovieFields(
    val id: String,
    val title: String,
    val descriptionV2: String?,
    val categoriesV2: List<CategoriesV2>,
    val genres: List<String>,
    val productionYear: Int?,
    val watchImages: WatchImages,
    val tier: Tier,
    val durationInSecondsV2: Int?,
) : Fragment.Data {
    data class CategoriesV2(val category: String, val number: Int)

    /**
     * watchImages itself is required on the movie, but its portrait may be null, so code that
     * shows the image must check artworkPortrait.
     */
    data class WatchImages(val artworkPortrait: ArtworkPortrait?)

    data class ArtworkPortrait(val altText: String?, val absoluteUri: String)
}
