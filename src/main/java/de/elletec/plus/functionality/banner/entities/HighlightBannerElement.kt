/*
 * Defines the closed set of content kinds a banner can point to. Because the class is sealed, a
 * `when` over it can be exhaustive without an else branch, and adding a subtype makes each such
 * `when` fail to compile until it handles the new case. Every subtype carries an id, and some add
 * tier, genres or schedule data.
 */
package de.elletec.plus.functionality.banner.entities

import de.elletec.plus.entities.common.MediaTier
import java.time.ZonedDateTime

sealed class HighlightBannerElement {
    data class PrhAudiobook(
        val id: String
    ): HighlightBannerElement()
    data class DeezerAudiobook(
        val id: String
    ): HighlightBannerElement()
    data class MagazineArticle(
        val id: String
    ): HighlightBannerElement()
    data class MagazineBrand(
        val id: String
    ): HighlightBannerElement()
    data class MusicRadio(
        val id: String
    ): HighlightBannerElement()
    data class MusicPlaylist(
        val id: String
    ): HighlightBannerElement()
    data class MusicAlbum(
        val id: String
    ): HighlightBannerElement()
    data class MusicArtist(
        val id: String
    ): HighlightBannerElement()
    /**
     * Format and Movie have the same fields but stay separate types, so equals never treats a
     * Format as equal to a Movie with matching values.
     */
    data class Format(
        val id: String,
        val tier: MediaTier,
        val genres: List<Any?>
    ): HighlightBannerElement()
    data class Movie(
        val id: String,
        val tier: MediaTier,
        val genres: List<Any?>
    ): HighlightBannerElement()
    data class Podcast(
        val id: String,
        val tier: MediaTier
    ): HighlightBannerElement()
    data class Episode(
        val id: String,
        val tier: MediaTier
    ): HighlightBannerElement()
    /**
     * The three ZonedDateTime values are stored as given, each keeping its own zone.
     */
    data class LiveEvent(
        val id: String,
        val streamStart: ZonedDateTime,
        val streamEnd: ZonedDateTime,
        val eventCategory: String,
        val eventSubCategory: String,
        val displayStreamStart: ZonedDateTime
    ): HighlightBannerElement()
    /**
     * TopicWorld is the only subtype that carries a path next to its id.
     */
    data class TopicWorld(
        val id: String,
        val path: String
    ): HighlightBannerElement()
}
