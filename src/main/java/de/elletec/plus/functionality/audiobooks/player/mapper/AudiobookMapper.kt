/*
 * Converts audiobook entities into player model audiobooks, choosing between a Deezer path and a
 * PRH path by runtime type. Each path copies the shared fields and converts cover images,
 * chapters, sample, progress and favorite through small extension helpers. Both paths set
 * languages and genres to empty lists and series to null. A second invoke applies the same
 * conversion to a flow of load events, rewriting only Success payloads.
 */
package de.elletec.plus.functionality.audiobooks.player.mapper

import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.map
import de.elletec.plus.functionality.audiobooks.player.model.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.player.model.PrhAudiobook
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class AudiobookMapper @Inject constructor() {

    /**
     * The entity images are keyed by map, so keys stay unique and each image's id equals its
     * key.
     */
    private fun mapImages(source: Audiobook): Map<String, de.elletec.plus.functionality.audiobooks.player.model.Audiobook.Image> = source.coverImages.map {
        // Example: a source entry "large" with url u becomes "large" to Image(id = "large", url =
        // u); only the url of each source image is carried over.
        it.key to de.elletec.plus.functionality.audiobooks.player.model.Audiobook.Image(id = it.key, url = it.value.url)
    }.toMap()

    /**
     * Origin is always set to DEEZER here, whatever the source holds. The sample and every chapter
     * go through the same chapter converter, and a null sample or progress stays null.
     */
    private fun mapDeezerAudiobook(source: de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook) = DeezerAudiobook(
        id = source.id,
        deezerId = source.deezerId,
        contentType = source.contentType,
        origin = de.elletec.plus.functionality.audiobooks.player.model.Audiobook.Origin.DEEZER,
        title = source.title,
        publisher = source.publisher,
        description = source.description,
        releaseDate = source.releaseDate,
        coverImages = mapImages(source),
        speakerNames = source.speakerNames,
        authorNames = source.authorNames,
        languages = emptyList(),
        genres = emptyList(),
        duration = source.duration,
        sample = source.sample?.mapDeezerChapter(),
        progress = source.progress?.mapProgress(),
        favorite = source.favorite.mapFavorite(),
        series = null,
        deezerChapters = source.chapters.map { it.mapDeezerChapter() },
    )

    /**
     * Arguments are passed by position, so reordering the target constructor's parameters would
     * shift values between fields without a compile error wherever the types match.
     */
    private fun de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook.DeezerChapter.mapDeezerChapter() = DeezerAudiobook.DeezerChapter(
        id, index, title, duration, deezerId, deezerMediaId,
    )

    private fun Audiobook.Favorite.mapFavorite() = de.elletec.plus.functionality.audiobooks.player.model.Audiobook.Favorite(value)

    /**
     * Unlike the Deezer path, origin is taken from the source and must be PRH or DAV. The PRH-only
     * license, download license, dash download url and bookshelf are also copied, and null
     * licenses or a null bookshelf stay null.
     */
    private fun mapPrhAudiobook(source: de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook) = PrhAudiobook(
        id = source.id,
        contentType = source.contentType,
        origin = when (source.origin) {
            // Any other origin makes error() throw IllegalStateException, which aborts the whole
            // conversion of this book.
            Audiobook.Origin.PRH -> de.elletec.plus.functionality.audiobooks.player.model.Audiobook.Origin.PRH
            Audiobook.Origin.DAV -> de.elletec.plus.functionality.audiobooks.player.model.Audiobook.Origin.DAV
            else -> error("Origin not supported")
        },
        title = source.title,
        publisher = source.publisher,
        description = source.description,
        releaseDate = source.releaseDate,
        coverImages = mapImages(source),
        speakerNames = source.speakerNames,
        authorNames = source.authorNames,
        languages = emptyList(),
        genres = emptyList(),
        duration = source.duration,
        sample = source.sample?.mapPrhChapter(),
        progress = source.progress?.mapProgress(),
        favorite = source.favorite.mapFavorite(),
        series = null,
        prhChapters = source.chapters.map { it.mapPrhChapter() },
        widevineLicense = source.widevineLicense?.mapLicense(),
        widevineDownloadLicense = source.widevineDownloadLicense?.mapLicense(),
        dashDownloadUrl = source.dashDownloadUrl,
        bookshelf = source.bookshelf?.mapBookshelf(),
    )

    private fun de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook.PrhAudiobookLicense.mapLicense() =
        PrhAudiobook.PrhAudiobookLicense(
            url = url,
        )

    private fun de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook.PrhBookshelf.mapBookshelf() =
        PrhAudiobook.PrhBookshelf(
            purchased = purchased,
        )

    /**
     * A clipping is rebuilt from its start and end only when the source chapter has one; otherwise
     * it stays null.
     */
    private fun de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook.PrhChapter.mapPrhChapter() =
        PrhAudiobook.PrhChapter(
            id = id,
            index = index,
            title = title,
            duration = duration,
            clipping = clipping?.let { PrhAudiobook.PrhChapter.Clipping(it.start, it.end) },
            dashUrl = dashUrl,
        )

    private fun Audiobook.Progress.mapProgress() = de.elletec.plus.functionality.audiobooks.player.model.Audiobook.Progress(
        chapterRrn = chapterRrn,
        playedDurationInChapter = playedDurationInChapter,
    )

    /**
     * Dispatches on the entity subtype. Any subtype other than the PRH or Deezer entity throws
     * IllegalStateException.
     */
    operator fun invoke(source: Audiobook): de.elletec.plus.functionality.audiobooks.player.model.Audiobook =
        when (source) {
            is de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook -> mapPrhAudiobook(source)
            is de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook -> mapDeezerAudiobook(source)
            else -> error("Type not supported")
        }

    /**
     * Loading and Error events are passed through unchanged. For Success, the response's map is
     * applied with the single-item invoke above. An exception thrown during that conversion
     * propagates through the flow and is not turned into an Error event.
     */
    operator fun invoke(
        audiobookFlow: Flow<LoadEvent<AudiobookResponse<Audiobook>>>,
    ): Flow<LoadEvent<AudiobookResponse<de.elletec.plus.functionality.audiobooks.player.model.Audiobook>>> =
        audiobookFlow
            .map { event ->
                when (event) {
                    LoadEvent.Loading -> LoadEvent.Loading
                    is LoadEvent.Error -> event
                    is LoadEvent.Success -> LoadEvent.Success(event.data.map { invoke(it) })
                }
            }
}
