/*
 * Holds one live event teaser as a GraphQL fragment result, with its times as Instant values and
 * its artwork under a nested images object.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import kotlinx.datetime.Instant

data class TeaserLiveEvent(
    val id: String,
    val contentId: String,
    val title: String,
    val titlePress: String,
    val liveEventDescription: String,
    val streamStart: Instant,
    val ageRating: Int,
    val availableUntil: Instant,
    val displayStreamStart: Instant,
    val streamEnd: Instant,
    val eventCategory: EventCategory,
    val eventSubCategory: String,
    val requiredPermission: String,
    val images: Images,
) : Fragment.Data {
    data class ArtworkLandscape(
        val url: String?,
    )

    data class ArtworkPortrait(
        val url: String?,
    )

    /**
     * Either artwork may be null, and each artwork's url may be null as well, so readers must
     * check both levels.
     */
    data class Images(
        val artworkPortrait: ArtworkPortrait?,
        val artworkLandscape: ArtworkLandscape?,
    )
}
