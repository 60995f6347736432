/*
 * Models one audiobook from the PRH source as an immutable value implementing Audiobook. It adds
 * DASH urls and clipping ranges per chapter, optional Widevine licenses for streaming and for
 * download, a DASH download url for the whole book and a purchase flag.
 */
package de.elletec.plus.functionality.audiobooks.player.model

import de.elletec.plus.entities.common.ContentType
import kotlin.time.Duration
import kotlinx.datetime.LocalDate

data class PrhAudiobook(
    override val id: String,
    private val contentType: ContentType,
    private val origin: Audiobook.Origin,
    override val title: String,
    private val publisher: String?,
    override val description: String,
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
    val prhChapters: List<PrhChapter>,
    val widevineLicense: PrhAudiobookLicense?,
    val widevineDownloadLicense: PrhAudiobookLicense?,
    val dashDownloadUrl: String?,
    val bookshelf: PrhBookshelf?,
) : Audiobook {

    data class PrhChapter(
        override val id: String,
        override val index: Int,
        override val title: String,
        override val duration: Duration,
        val clipping: Clipping?,
        val dashUrl: String?,
    ) : Audiobook.Chapter {

        /**
         * Holds the chapter's start and end offsets as Durations. A chapter whose clipping is null
         * has no range set.
         */
        data class Clipping(
            val start: Duration,
            val end: Duration,
        )
    }

    /**
     * Set once from prhChapters, so both properties refer to the same list. Because it is declared
     * in the body, it stays out of equals, hashCode and copy.
     */
    override val chapters: List<Audiobook.Chapter> = prhChapters

    data class PrhAudiobookLicense(
        val url: String,
    )

    data class PrhBookshelf(
        val purchased: Boolean,
    )
}
