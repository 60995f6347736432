/*
 * Holds one live event's fields as immutable values that Apollo can return as fragment data. Times
 * are kotlinx Instants, and the images are grouped in a nested holder.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import kotlinx.datetime.Instant

/**
 * Every field here is non-nullable, so each value must be present; only the image entries inside
 * Images, and their urls, may be absent.
 */
data class HeroLiveEvent(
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
    val images: Images
) : Fragment.Data {

    /**
     * Each of the four image variants may be null on its own, and a present variant may still
     * carry a null url, so both levels need checking before a url is used.
     */
    data class Images(
        val plainPortrait: PlainPortrait?,
        val plainHero: PlainHero?,
        val artworkSquare: ArtworkSquare?,
        val plainLandscape: PlainLandscape?
    )

    /**
     * All four image classes hold just one nullable url, yet they remain separate types.
     */
    data class PlainPortrait(
        val url: String?
    )

    data class PlainHero(
        val url: String?
    )

    data class ArtworkSquare(
        val url: String?
    )

    data class PlainLandscape(
        val url: String?
    )
}
