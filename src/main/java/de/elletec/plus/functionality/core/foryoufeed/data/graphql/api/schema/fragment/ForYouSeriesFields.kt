/*
 * Data holder for one series entry read from a GraphQL response, in which only description,
 * production year, portrait artwork and its alt text may be null.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier

data class ForYouSeriesFields(
    val id: String,
    val title: String,
    val descriptionV2: String?,
    val categoriesV2: List<CategoriesV2>,
    val genres: List<String>,
    val productionYear: Int?,
    val watchImages: WatchImages,
    val tier: Tier,
    val numberOfSeasons: Int
) : Fragment.Data {
    data class CategoriesV2(
        val category: String,
        val number: Int
    )

    data class WatchImages(
        val artworkPortrait: ArtworkPortrait?
    )

    /**
     * Image entry whose URI is required while its alt text may be null.
     */
    data class ArtworkPortrait(
        val altText: String?,
        val absoluteUri: String
    )
}
