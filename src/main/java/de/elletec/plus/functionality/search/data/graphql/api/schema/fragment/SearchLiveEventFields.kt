/*
 * Holds one live event as read from a GraphQL search fragment: twelve required values, with the
 * artwork nested in LeImages, where either image and its url may be null.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import kotlinx.datetime.Instant

@Suppress("UNCHECKED_CAST")
data class SearchLiveEventFields(
    val leId: String,
    val leTitle: String,
    val leDescription: String,
    val requiredPermission: String,
    val leImages: LeImages,
    val contentId: String,
    val eventCategory: EventCategory,
    val eventSubCategory: String,
    val streamStart: Instant,
    val displayStreamStart: Instant,
    val streamEnd: Instant,
    val availableUntil: Instant,
) : Fragment.Data {
    /**
     * Images are nullable at two levels: an absent artwork object and an artwork with a null url
     * are both allowed.
     */
    data class LeImages(
        val artworkLandscape: ArtworkLandscape?,
        val artworkPortrait: ArtworkPortrait?,
    )

    data class ArtworkLandscape(
        val url: String?,
    )

    data class ArtworkPortrait(
        val url: String?,
    )
}
