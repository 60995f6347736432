package de.elletec.plus.functionality.audiobooks.entities

import de.elletec.plus.entities.common.ContentType
import kotlin.time.Duration
import kotlinx.datetime.LocalDate

/**
 * An audiobook of either origin. Cover images are keyed by their use ("teaser", "detail",
 * "fullscreenPlayer", "heroTeaser").
 */
interface Audiobook {
    val id: String
    val contentType: ContentType
    val origin: Origin
    val title: String
    val publisher: String?
    val description: String?
    val releaseDate: LocalDate?
    val coverImages: Map<String, Image>
    val speakerNames: List<String>
    val authorNames: List<String>
    val duration: Duration?
    val sample: Chapter?
    val progress: Progress?
    val favorite: Favorite
    val chapters: List<Chapter>

    enum class Origin {
        DEEZER,
        PRH,
        DAV,
    }

    interface Chapter {
        val id: String
        val index: Int
        val duration: Duration?
        val title: String
    }

    data class Image(
        val id: String,
        val url: String,
    )

    data class Favorite(
        val value: Boolean,
    )

    /**
     * Where listening stopped: the chapter and the time played in it; updated is when it was
     * recorded, if known.
     */
    data class Progress(
        val chapterRrn: String,
        val playedDurationInChapter: Duration,
        val updated: Long? = null,
    )
}
