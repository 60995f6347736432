/*
 * Models an audiobook whose chapters carry Deezer identifiers, meeting the shared Audiobook
 * contract while keeping the source-specific chapter list.
 */
package de.elletec.plus.functionality.audiobooks.entities

import de.elletec.plus.entities.common.ContentType
import kotlin.time.Duration
import kotlinx.datetime.LocalDate

data class DeezerAudiobook(
    override val id: String,
    override val contentType: ContentType,
    override val origin: Audiobook.Origin,
    override val title: String,
    override val publisher: String?,
    override val description: String?,
    override val releaseDate: LocalDate?,
    override val coverImages: Map<String, Audiobook.Image>,
    override val speakerNames: List<String>,
    override val authorNames: List<String>,
    override val duration: Duration?,
    override val sample: DeezerChapter?,
    override val progress: Audiobook.Progress?,
    override val favorite: Audiobook.Favorite,

    val deezerId: String,
    val deezerChapters: List<DeezerChapter>
) : Audiobook {
    /**
     * Chapter that adds a Deezer id and a nullable media id to the shared chapter fields.
     */
    data class DeezerChapter(
        override val id: String,
        override val index: Int,
        override val duration: Duration?,
        override val title: String,

        val deezerId: String,
        val deezerMediaId: String?
    ) : Audiobook.Chapter

    /**
     * Set once from deezerChapters at construction. Because it sits outside the primary
     * constructor, equals, hashCode and copy ignore it, and copy rebuilds it from the new
     * deezerChapters.
     */
    override val chapters: List<DeezerChapter> =
        deezerChapters
}
