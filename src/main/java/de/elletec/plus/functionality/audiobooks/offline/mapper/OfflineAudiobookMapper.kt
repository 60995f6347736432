/*
 * Dispatches on the concrete kind of stored audiobook and builds the matching domain object,
 * copying the shared metadata field by field. The listen progress and favorite state are passed in
 * by callers and attached as given, because they are not part of the stored metadata. Chapters are
 * converted one at a time through private extension functions, and cover images are rebuilt from a
 * plain string map. Deezer books get a fixed DEEZER origin, while PRH-kind books take theirs from
 * the rrn text, and an rrn that matches neither marker throws.
 */
package de.elletec.plus.functionality.audiobooks.offline.mapper

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflineAudiobook
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflineDeezerAudiobook
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflinePrhAudiobook
import javax.inject.Singleton
import javax.inject.Inject

/**
 * Rebuilds domain audiobooks from stored offline metadata. No sample is stored for either kind.
 */
@Singleton
class OfflineAudiobookMapper @Inject constructor() {

    // region Audiobook
    private fun toDeezerAudiobook(
        offlineAudiobook: OfflineDeezerAudiobook,
        listenProgress: Audiobook.Progress?,
        favorite: Audiobook.Favorite
    ): DeezerAudiobook =
        DeezerAudiobook(
            id = offlineAudiobook.rrn.value,
            contentType = ContentType.AUDIOBOOK,
            origin = Audiobook.Origin.DEEZER,
            title = offlineAudiobook.title,
            publisher = offlineAudiobook.publisher,
            description = offlineAudiobook.description,
            releaseDate = offlineAudiobook.releaseDate,
            coverImages = offlineAudiobook.coverImages.toCoverImageMap(),
            speakerNames = offlineAudiobook.speakerNames,
            authorNames = offlineAudiobook.authorNames,
            duration = offlineAudiobook.duration,
            sample = null,
            progress = listenProgress,
            favorite = favorite,
            deezerId = offlineAudiobook.deezerId,
            deezerChapters = offlineAudiobook.deezerChapters.map {
                it.toDeezerChapter()
            }
        )

    /**
     * The origin comes from the rrn, so the same stored kind can yield PRH or DAV. The two license
     * objects wrap the stored URLs, and bookshelf is always marked as purchased.
     */
    private fun toPrhAudiobook(
        offlineAudiobook: OfflinePrhAudiobook,
        listenProgress: Audiobook.Progress?,
        favorite: Audiobook.Favorite
    ): PrhAudiobook =
        PrhAudiobook(
            id = offlineAudiobook.rrn.value,
            contentType = ContentType.AUDIOBOOK,
            origin = offlineAudiobook.rrn.toOrigin(),
            title = offlineAudiobook.title,
            publisher = offlineAudiobook.publisher,
            description = offlineAudiobook.description,
            releaseDate = offlineAudiobook.releaseDate,
            coverImages = offlineAudiobook.coverImages.toCoverImageMap(),
            speakerNames = offlineAudiobook.speakerNames,
            authorNames = offlineAudiobook.authorNames,
            duration = offlineAudiobook.duration,
            sample = null,
            progress = listenProgress,
            favorite = favorite,
            prhChapters = offlineAudiobook.prhChapters.map { it.toPrhChapter() },
            widevineLicense = PrhAudiobook.PrhAudiobookLicense(
                offlineAudiobook.widevineLicenseUrl
            ),
            widevineDownloadLicense = PrhAudiobook.PrhAudiobookLicense(
                offlineAudiobook.widevineDownloadLicenseUrl
            ),
            dashDownloadUrl = offlineAudiobook.dashDownloadUrl,
            bookshelf = PrhAudiobook.PrhBookshelf(
                purchased = true
            )
        )

    /**
     * Copies each stored chapter field unchanged, and chapter order follows the stored list order
     * because map keeps it.
     */
    private fun OfflineDeezerAudiobook.Chapter.toDeezerChapter(): DeezerAudiobook.DeezerChapter =
        DeezerAudiobook.DeezerChapter(
            id = id,
            index = index,
            duration = duration,
            title = title,
            deezerId = deezerId,
            deezerMediaId = deezerMediaId
        )

    /**
     * The stored clip start and end positions become the chapter's Clipping range.
     */
    private fun OfflinePrhAudiobook.Chapter.toPrhChapter(): PrhAudiobook.PrhChapter =
        PrhAudiobook.PrhChapter(
            id = id,
            index = index,
            title = title,
            duration = duration,
            clipping = PrhAudiobook.PrhChapter.Clipping(
                start = clipStartPosition,
                end = clipEndPosition
            ),
            dashUrl = dashUrl
        )
    // endregion

    fun toAudiobook(
        offlineAudiobook: OfflineAudiobook,
        listenProgress: Audiobook.Progress?,
        favorite: Audiobook.Favorite
    ): Audiobook =
        when (offlineAudiobook) {
            is OfflineDeezerAudiobook -> toDeezerAudiobook(
                offlineAudiobook = offlineAudiobook,
                listenProgress = listenProgress,
                favorite = favorite
            )
            is OfflinePrhAudiobook -> toPrhAudiobook(
                offlineAudiobook = offlineAudiobook,
                listenProgress = listenProgress,
                favorite = favorite
            )
            else -> TODO()
        }

    /**
     * Picks the origin by a substring search on the rrn text. ':prh:' is tested first, so an rrn
     * holding both markers counts as PRH. An rrn with neither marker makes error() throw
     * IllegalStateException, which aborts the mapping of the whole book.
     */
    private fun Rrn.toOrigin(): Audiobook.Origin =
        when {
            this.value.contains(":prh:") -> {
                Audiobook.Origin.PRH
            }
            this.value.contains(":dav:") -> {
                Audiobook.Origin.DAV
            }
            else -> {
                error("invalid rrn")
            }
        }

    /**
     * Each entry's key serves both as the result key and as the image's first argument. For
     * example, {"small" to url} becomes {"small" to Image("small", url)}. Keys cannot repeat
     * because the input is already a map.
     */
    private fun Map<String, String>.toCoverImageMap(): Map<String, Audiobook.Image> =
        this.map { Pair(it.key, Audiobook.Image(it.key, it.value)) }.toMap()
}
