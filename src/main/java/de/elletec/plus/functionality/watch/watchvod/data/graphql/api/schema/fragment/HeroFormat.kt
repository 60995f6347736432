/*
 * Typed data for a GraphQL fragment about a format, implementing Apollo's Fragment.Data; its
 * nested classes mirror the fragment's nested objects.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier

/**
 * Only description and productionYear are nullable at the top level; watchImages is always
 * present, though each image inside it may be null.
 */
data class HeroFormat(
    val id: String,
    val tier: Tier,
    val title: String,
    val genres: List<String>,
    val ageRating: Int,
    val formatType: FormatType,
    val numberOfSeasons: Int,
    val seasonsType: SeasonType,
    val categoriesV2: List<CategoriesV2>,
    val description: String?,
    val productionYear: Int?,
    val watchImages: WatchImages
) : Fragment.Data {
    data class ArtworkSquare(
        val absoluteUri: String
    )

    /**
     * Each entry pairs a category string with a number; nothing here enforces order or uniqueness.
     */
    data class CategoriesV2(
        val category: String,
        val number: Int
    )

    data class PlainHero(
        val absoluteUri: String
    )

    /**
     * Only the landscape image carries alt text, and it may be null.
     */
    data class PlainLandscape(
        val altText: String?,
        val absoluteUri: String
    )

    data class PlainPortrait(
        val absoluteUri: String
    )

    /**
     * Any of the four images can be null, so callers must handle missing artwork.
     */
    data class WatchImages(
        val artworkSquare: ArtworkSquare?,
        val plainHero: PlainHero?,
        val plainPortrait: PlainPortrait?,
        val plainLandscape: PlainLandscape?
    )
}
