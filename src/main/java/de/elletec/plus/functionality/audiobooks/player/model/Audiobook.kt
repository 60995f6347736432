/*
 * Defines the shape shared by audiobook models: an origin enum, book-level metadata, nested value
 * types for images, favorite state and listening progress, and a sealed Chapter contract. Progress
 * names its chapter by RRN and gives the time played inside that chapter, not across the whole
 * book. Duration, release date, progress, favorite, description and series may be null, and cover
 * images are looked up by string key.
 */
package de.elletec.plus.functionality.audiobooks.player.model

import kotlinx.datetime.LocalDate

import kotlin.time.Duration

sealed interface Audiobook {
    enum class Origin {
        DAV,
        PRH,
        DEEZER,
    }

    val id: String
    val title: String
    val authorNames: List<String>
    val genres: List<String>
    val languages: List<String>
    val speakerNames: List<String>
    val releaseDate: LocalDate?
    val progress: Progress?
    val favorite: Favorite?

    val coverImages: Map<String, Image?>
    val duration: Duration?

    val description: String?

    val series: String?

    val chapters: List<Chapter>

    data class Image(
        val id: String,
        val url: String,
    )

    data class Favorite(val isFavorite: Boolean)

    data class Progress(
        val chapterRrn: String,
        val playedDurationInChapter: Duration,
    )

    sealed interface Chapter {
        val id: String
        val index: Int
        val title: String
        val duration: Duration?
    }

    companion object
}
