/*
 * Describes a podcast teaser that always renders as a square and always links to the podcast with
 * its id, whatever metadata it holds. The metadata is either a data class with an optional genre
 * or a hand-written class whose equality, hash and string form depend only on genre.
 */
package de.elletec.plus.ui.mobile.common.teaser

import de.elletec.plus.functionality.core.navigation.entities.NavigationLink

data class PodcastTeaserData(
    override val id: String,
    val title: String,
    val thumbnailUrl: String,
    val metaData: PodcastMetadata?,
    val hasAccess: Boolean,
) : TeaserData() {

    override val navigationLink: NavigationLink?
        get() = NavigationLink.Podcast(rrn = id)

    override val heightType: MPTeaserHeightType
        get() = MPTeaserHeightType.SQUARE

    sealed class PodcastMetadata {

        data class MPPodcastMetadata(
            val genre: String?,
        ) : PodcastMetadata()

        /**
         * Only constructible from within this class; [genre] is never assigned and stays null.
         */
        class DetailsPodcastMetadata protected constructor() : PodcastMetadata() {

            var genre: String? = null
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DetailsPodcastMetadata) return false
                return genre == other.genre
            }

            /**
             * A null genre hashes to zero, which matches equals, since that treats any two
             * instances with null genres as equal.
             */
            override fun hashCode(): Int = genre?.hashCode() ?: 0

            override fun toString(): String = "DetailsPodcastMetadata(genre=$genre)"
        }
    }
}
