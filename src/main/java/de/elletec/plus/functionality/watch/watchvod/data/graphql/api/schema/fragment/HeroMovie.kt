/*
 * Holds a movie's fragment data as an immutable value type marked as Apollo fragment data; only
 * the nullable properties may be null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier

data class HeroMovie(
    val id: String,
    val tier: Tier,
    val title: String,
    val genres: List<String>,
    val ageRating: Int,
    val durationInSecondsV2: Int?,
    val categoriesV2: List<CategoriesV2>,
    val description: String?,
    val productionYear: Int?,
    val watchImages: WatchImages,
) : Fragment.Data {
    data class CategoriesV2(
        val category: String,
        val number: Int,
    )

    /**
     * Any of the four image variants may be missing, but any variant that is present always
     * carries an absoluteUri.
     */
    data class WatchImages(
        val plainPortrait: PlainPortrait?,
        val plainHero: PlainHero?,
        val artworkSquare: ArtworkSquare?,
        val plainLandscape: PlainLandscape?,
    )

    data class PlainPortrait(
        val absoluteUri: String,
        val altText: String?,
    )

    data class PlainHero(
        val absoluteUri: String,
        val altText: String?,
    )

    data class ArtworkSquare(
        val absoluteUri: String,
        val altText: String?,
    )

    /**
     * altText comes first here, unlike in the three classes above, so positional construction must
     * pass it before absoluteUri.
     */
    data class PlainLandscape(
        val altText: String?,
        val absoluteUri: String,
    )
}
