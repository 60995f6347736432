/*
 * Models every kind of item a topic world can show as a teaser. Each kind is an immutable data
 * class under one sealed parent. Because the parent is sealed, a `when` over TopicTeaser can cover
 * every case without an else branch, and adding a new subclass makes each such `when` handle it.
 * Each subclass carries only the fields its own kind needs, so no field is shared through the
 * parent.
 */
package de.elletec.plus.functionality.core.topicworld.entities

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import java.time.ZonedDateTime
import java.util.Date

/**
 * The parent declares no properties, so code that needs an identifier or label must first match
 * the subclass. Music teasers use rrn rather than id, and the brand and artist teasers use name
 * rather than title.
 */
sealed class TopicTeaser {

    /**
     * Movie and format teasers have the same fields, so only the subclass tells them apart. Data
     * class equality also compares the class, so a movie and a format with equal values are not
     * equal.
     */
    data class TopicTeaserMovie(
        val id: String,
        val title: String,
        val description: String?,
        val genre: String?,
        val category: String?,
        val tier: MediaTier,
        val artworkLandscape: String?,
        val artworkPortrait: String?
    ) : TopicTeaser()

    data class TopicTeaserFormat(
        val id: String,
        val title: String,
        val description: String?,
        val genre: String?,
        val category: String?,
        val tier: MediaTier,
        val artworkLandscape: String?,
        val artworkPortrait: String?
    ) : TopicTeaser()

    /**
     * Unlike movies, podcasts require a non-null description, so whoever builds one must supply a
     * string even when the source has none.
     */
    data class TopicTeaserPodcast(
        val id: String,
        val title: String,
        val description: String,
        val category: String?,
        val tier: MediaTier,
        val image: String?
    ) : TopicTeaser()

    data class TopicTeaserPodcastEpisode(
        val id: String,
        val title: String,
        val description: String,
        val category: String?,
        val tier: MediaTier,
        val image: String?
    ) : TopicTeaser()

    /**
     * An issue requires an image while an article's image may be null. Both use java.util.Date for
     * publicationEndDate, whereas the live types use ZonedDateTime.
     */
    data class TopicTeaserMagazineIssue(
        val id: String,
        val title: String,
        val description: String?,
        val brand: String,
        val image: String,
        val publicationEndDate: Date?
    ) : TopicTeaser()

    data class TopicTeaserMagazineArticle(
        val id: String,
        val title: String,
        val description: String?,
        val brand: String,
        val isPreview: Boolean,
        val image: String?,
        val publicationEndDate: Date?
    ) : TopicTeaser()

    data class TopicTeaserMagazineBrand(
        val id: String,
        val name: String,
        val description: String,
        val category: String?,
        val logoDark: String?,
        val imageUrl: String?
    ) : TopicTeaser()

    data class TopicTeaserPrhAudiobook(
        val id: String,
        val title: String,
        val description: String,
        val author: String?,
        val purchased: Boolean,
        val image: String?
    ) : TopicTeaser()

    data class TopicTeaserDeezerAudiobook(
        val id: String,
        val title: String,
        val description: String?,
        val author: String?,
        val image: String?
    ) : TopicTeaser()

    /**
     * displayStreamStart is a separate value from streamStart, so the two need not be equal.
     */
    data class TopicTeaserLiveEvent(
        val id: String,
        val title: String,
        val description: String,
        val subCategory: String,
        val tier: MediaTier,
        val streamStart: ZonedDateTime,
        val streamEnd: ZonedDateTime,
        val displayStreamStart: ZonedDateTime,
        val artworkLandscape: String?,
        val artworkPortrait: String?,
    ) : TopicTeaser()

    /**
     * isPremium and isFast are independent flags. Unlike movies and live events, this type carries
     * no MediaTier.
     */
    data class TopicTeaserLiveTvProgram(
        val id: String,
        val title: String,
        val description: String,
        val programStart: ZonedDateTime,
        val programEnd: ZonedDateTime,
        val imageLandscape: String,
        val imagePortrait: String,
        val imageLogo: String?,
        val isPremium: Boolean,
        val isFast: Boolean
    ) : TopicTeaser()

    /**
     * Wraps an existing TeaserWidgetFormatEpisode instead of copying its fields, so all episode
     * data is read from that object.
     */
    data class TopicTeaserEpisode(
        val formatEpisode: TeaserWidgetFormatEpisode
    ) : TopicTeaser()

    /**
     * Music teasers carry three optional image sizes, and any or all of them may be null.
     */
    data class TopicTeaserMusicAlbum(
        val rrn: String,
        val title: String,
        val artist: String?,
        val imageSmall: String?,
        val imageMedium: String?,
        val imageLarge: String?
    ) : TopicTeaser()

    data class TopicTeaserMusicPlaylist(
        val rrn: String,
        val title: String,
        val tracksCount: Int,
        val imageSmall: String?,
        val imageMedium: String?,
        val imageLarge: String?
    ) : TopicTeaser()

    data class TopicTeaserMusicArtist(
        val rrn: String,
        val name: String,
        val imageSmall: String?,
        val imageMedium: String?,
        val imageLarge: String?
    ) : TopicTeaser()

    /**
     * url and both orientation images are required, while subtitle, description and logo may be
     * absent.
     */
    data class TopicTeaserExternal(
        val id: String,
        val title: String,
        val subtitle: String?,
        val description: String?,
        val url: String,
        val imageLandscape: String,
        val imagePortrait: String,
        val imageLogo: String?,
    ) : TopicTeaser()

    /**
     * A topic world is itself a TopicTeaser variant, so it can appear in the same lists as the
     * other teasers.
     */
    data class TopicWorld(
        val id: String,
        val title: String,
        val logo: String?,
        val thumbnail: String,
        val path: String,
    ) : TopicTeaser()

}
