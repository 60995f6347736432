/*
 * Models an audiobook as an immutable value that fulfils the shared Audiobook interface. On top of
 * the common fields it adds its own chapter list, Widevine streaming and download license URLs, a
 * DASH download URL and a purchase flag.
 */
package de.elletec.plus.functionality.audiobooks.entities

import de.elletec.plus.entities.common.ContentType
import kotlinx.datetime.LocalDate
import kotlin.time.Duration

data class PrhAudiobook(
    override val id: String,
    override val contentType: ContentType,
    override val origin: Audiobook.Origin,
    override val title: String,
    override val publisher: String?,
    override val description: String,
    override val releaseDate: LocalDate?,
    override val coverImages: Map<String, Audiobook.Image>,
    override val speakerNames: List<String>,
    override val authorNames: List<String>,
    override val duration: Duration?,
    override val sample: PrhChapter?,
    override val progress: Audiobook.Progress?,
    override val favorite: Audiobook.Favorite,
    val prhChapters: List<PrhChapter>,
    val widevineLicense: PrhAudiobookLicense?,
    val widevineDownloadLicense: PrhAudiobookLicense?,
    val dashDownloadUrl: String?,
    val bookshelf: PrhBookshelf?,
) : Audiobook {
    /**
     * Serves the interface's chapters from prhChapters, so generic callers and code that needs
     * PrhChapter read the same list.
     */
    override val chapters = prhChapters

    data class PrhAudiobookLicense(
        val url: String,
    )

    data class PrhBookshelf(
        val purchased: Boolean,
    )

    data class PrhChapter(
        override val id: String,
        override val index: Int,
        override val title: String,
        override val duration: Duration,
        val clipping: Clipping?,
        val dashUrl: String?,
    ) : Audiobook.Chapter {
        /**
         * Holds a start and an end offset within the chapter, both as Duration values.
         */
        data class Clipping(
            val start: Duration,
            val end: Duration,
        )
    }
}
