/*
 * Models one audiobook from the Deezer source as an immutable value implementing Audiobook. Beside
 * the shared metadata it keeps Deezer ids for the book and for each chapter, and it exposes its
 * typed chapters through the generic chapters list.
 */
package de.elletec.plus.functionality.audiobooks.player.model

import de.elletec.plus.entities.common.ContentType
import kotlin.time.Duration
import kotlinx.datetime.LocalDate

data class DeezerAudiobook(
    override val id: String,
    private val contentType: ContentType,
    private val origin: Audiobook.Origin,
    override val title: String,
    private val publisher: String?,
    override val description: String?,
    override val series: String?,
    override val releaseDate: LocalDate?,
    override val coverImages: Map<String, Audiobook.Image?>,
    override val speakerNames: List<String>,
    override val authorNames: List<String>,
    override val languages: List<String>,
    override val genres: List<String>,
    override val duration: Duration?,
    private val sample: Audiobook.Chapter?,
    override val progress: Audiobook.Progress?,
    override val favorite: Audiobook.Favorite,
    val deezerId: String,
    val deezerChapters: List<DeezerChapter>,
) : Audiobook {

    data class DeezerChapter(
        override val id: String,
        override val index: Int,
        override val title: String,
        override val duration: Duration?,
        val deezerId: String,
        val deezerMediaId: String?,
    ) : Audiobook.Chapter

    /**
     * Set once from deezerChapters, so both properties refer to the same list. Because it is
     * declared in the body, it stays out of equals, hashCode and copy.
     */
    override val chapters: List<Audiobook.Chapter> = deezerChapters
}
